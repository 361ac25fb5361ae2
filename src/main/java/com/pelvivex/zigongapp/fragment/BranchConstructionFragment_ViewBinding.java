/*
 * Binds views from a fragment's layout to fields of BranchConstructionFragment and connects five
 * clickable views to its handler methods, then undoes all of it on unbind. The constructor
 * searches the given root view for each id, casts the result to the expected widget type and
 * stores it on the target. Views that get a click listener are also kept in this object, so unbind
 * can detach the listeners later. unbind may run only once after construction; afterwards the
 * target's view fields are null and must not be used until a new binding is made.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class BranchConstructionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared and guards against a second
   * unbind.
   */
  private BranchConstructionFragment target;

  /**
   * These five fields keep the views that received listeners. Three of them (user info, members,
   * activity field) are not stored on the target, so this is the only reference unbind can use to
   * detach them.
   */
  private View titleClick;
  private View infoClick;
  private View userInfoClick;
  private View membersClick;
  private View activityFieldClick;

  /**
   * source is the root view whose descendants are searched by id. Each required lookup fails with
   * an error naming the field or method from its description string if the id is absent or the
   * view has the wrong type, so a layout change that drops or retypes a view fails here at bind
   * time.
   */
  public BranchConstructionFragment_ViewBinding(final BranchConstructionFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a typed field and a click
    // listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.branch_con_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.branch_con_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // Fetched as a plain View first and cast afterwards because the same instance must also
    // receive the listener; the description names both the field and the handler so a failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.branch_con_title, "field 'mTextTitle' and method 'showBranchName'");
    target.mTextTitle = Utils.castView(view, R.id.branch_con_title, "field 'mTextTitle'", TextView.class);
    titleClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs again,
    // so a fast double tap calls showBranchName once. Other views bound with the same listener
    // type share that pause.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBranchName();
      }
    });
    target.mLayoutFunctions = Utils.findRequiredViewAsType(source, R.id.branch_con_functions_layout, "field 'mLayoutFunctions'", LinearLayout.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.branch_con_cover_layout, "field 'mLayoutCover'", LinearLayout.class);
    target.mTextBranchExemplary = Utils.findRequiredViewAsType(source, R.id.branch_con_text_exemplary, "field 'mTextBranchExemplary'", TextView.class);
    target.mTextPartyMemberCount = Utils.findRequiredViewAsType(source, R.id.branch_con_text_party_member_count, "field 'mTextPartyMemberCount'", TextView.class);
    target.mTextActivist = Utils.findRequiredViewAsType(source, R.id.branch_con_activist, "field 'mTextActivist'", TextView.class);
    target.mTextFlowMember = Utils.findRequiredViewAsType(source, R.id.branch_con_flow_member, "field 'mTextFlowMember'", TextView.class);
    target.mTextLastChangeTime = Utils.findRequiredViewAsType(source, R.id.branch_con_last_change_time, "field 'mTextLastChangeTime'", TextView.class);
    target.mTextNextChangeTime = Utils.findRequiredViewAsType(source, R.id.branch_con_next_change_time, "field 'mTextNextChangeTime'", TextView.class);
    target.recyclerViewCommittee = Utils.findRequiredViewAsType(source, R.id.branch_con_committee_member_list, "field 'recyclerViewCommittee'", RecyclerView.class);
    // Same pattern as the title: the branch info layout is both a target field and a clickable
    // view.
    view = Utils.findRequiredView(source, R.id.btn_branch_info, "field 'mLayoutBranchInfo' and method 'showBranchInfo'");
    target.mLayoutBranchInfo = Utils.castView(view, R.id.btn_branch_info, "field 'mLayoutBranchInfo'", LinearLayout.class);
    infoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBranchInfo();
      }
    });
    // The open-party views come as a pair of items, each with its own title and time text, plus
    // shared cover and list text views.
    target.mLayoutOpenParty = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_layout, "field 'mLayoutOpenParty'", LinearLayout.class);
    target.mLayoutOpenPartyItem1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_item_1, "field 'mLayoutOpenPartyItem1'", LinearLayout.class);
    target.mLayoutOpenPartyItem2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_item_2, "field 'mLayoutOpenPartyItem2'", LinearLayout.class);
    target.mOpenPartyItemTitle1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_title_text_1, "field 'mOpenPartyItemTitle1'", TextView.class);
    target.mOpenPartyItemTitle2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_title_text_2, "field 'mOpenPartyItemTitle2'", TextView.class);
    target.mOpenPartyItemTime1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_time_text_1, "field 'mOpenPartyItemTime1'", TextView.class);
    target.mOpenPartyItemTime2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_time_text_2, "field 'mOpenPartyItemTime2'", TextView.class);
    target.mOpenPartyItemCover = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_cover, "field 'mOpenPartyItemCover'", TextView.class);
    target.mOpenPartyCheckList = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_open_list, "field 'mOpenPartyCheckList'", TextView.class);
    // The branch-work section mirrors the open-party section field for field, with its own pair of
    // items and its own cover and list views.
    target.mLayoutBranchWork = Utils.findRequiredViewAsType(source, R.id.branch_con_branch_work_layout, "field 'mLayoutBranchWork'", LinearLayout.class);
    target.mLayoutPartyWorkItem1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_item_1, "field 'mLayoutPartyWorkItem1'", LinearLayout.class);
    target.mLayoutPartyWorkItem2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_item_2, "field 'mLayoutPartyWorkItem2'", LinearLayout.class);
    target.mPartyWorkItemTitle1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_title_text_1, "field 'mPartyWorkItemTitle1'", TextView.class);
    target.mPartyWorkItemTitle2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_title_text_2, "field 'mPartyWorkItemTitle2'", TextView.class);
    target.mPartyWorkItemTime1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_time_text_1, "field 'mPartyWorkItemTime1'", TextView.class);
    target.mPartyWorkItemTime2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_time_text_2, "field 'mPartyWorkItemTime2'", TextView.class);
    target.mPartyWorkItemCover = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_cover, "field 'mPartyWorkItemCover'", TextView.class);
    target.mPartyWorkCheckList = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_open_list, "field 'mPartyWorkCheckList'", TextView.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.branch_con_functions_list, "field 'functionList'", RecyclerView.class);
    // Only a click target: the view is not assigned to any field on the fragment, so the listener
    // is the only link to showUserInfo.
    view = Utils.findRequiredView(source, R.id.btn_branch_user_info, "method 'showUserInfo'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_branch_party_members, "method 'showMembers'");
    membersClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_branch_activity_field, "method 'showActivityField'");
    activityFieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActivityField();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the guard and the clearing below work on one value.
    BranchConstructionFragment target = this.target;
    // A second call sees the null set below and fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as finished before any fragment fields are reset.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views can
    // be collected once the fragment's view is destroyed. Any later use of these fields throws a
    // NullPointerException until the fragment is bound again.
    target.scrollView = null;
    target.refreshLayout = null;
    target.mToolbar = null;
    target.mTextTitle = null;
    target.mLayoutFunctions = null;
    target.mLayoutCover = null;
    target.mTextBranchExemplary = null;
    target.mTextPartyMemberCount = null;
    target.mTextActivist = null;
    target.mTextFlowMember = null;
    target.mTextLastChangeTime = null;
    target.mTextNextChangeTime = null;
    target.recyclerViewCommittee = null;
    target.mLayoutBranchInfo = null;
    target.mLayoutOpenParty = null;
    target.mLayoutOpenPartyItem1 = null;
    target.mLayoutOpenPartyItem2 = null;
    target.mOpenPartyItemTitle1 = null;
    target.mOpenPartyItemTitle2 = null;
    target.mOpenPartyItemTime1 = null;
    target.mOpenPartyItemTime2 = null;
    target.mOpenPartyItemCover = null;
    target.mOpenPartyCheckList = null;
    target.mLayoutBranchWork = null;
    target.mLayoutPartyWorkItem1 = null;
    target.mLayoutPartyWorkItem2 = null;
    target.mPartyWorkItemTitle1 = null;
    target.mPartyWorkItemTitle2 = null;
    target.mPartyWorkItemTime1 = null;
    target.mPartyWorkItemTime2 = null;
    target.mPartyWorkItemCover = null;
    target.mPartyWorkCheckList = null;
    target.functionList = null;

    // Each listener is an anonymous class that holds the fragment. Removing the listeners means
    // the old views no longer keep the fragment reachable. After that, the stored view references
    // are cleared.
    titleClick.setOnClickListener(null);
    titleClick = null;
    infoClick.setOnClickListener(null);
    infoClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;
    membersClick.setOnClickListener(null);
    membersClick = null;
    activityFieldClick.setOnClickListener(null);
    activityFieldClick = null;
  }
}

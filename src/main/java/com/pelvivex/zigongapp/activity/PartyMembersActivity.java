/*
 * Shows the party members passed in by the launching intent and filters the list by name as the
 * user types in a search box. initView sets up the toolbar, reads the member list, then wires the
 * search watcher and the list. The watcher uses the adapter that initList creates, and filtering
 * only runs once text changes, by which point both exist. The full list and a reusable result list
 * are kept side by side, so clearing the search brings the original list back without reloading.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.PartyMembersAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.ArrayList;

public class PartyMembersActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.party_member_list)
    RecyclerView recyclerView;
    @BindView(R.id.party_member_search_edit)
    EditText mSearchEdit;

    /**
     * Full member list from the intent extra; nothing here modifies it, so it stays the source for
     * every search.
     */
    private ArrayList<PartyUser> mPartyMembers;
    /**
     * Reused on every text change: cleared, refilled with the matches, then handed to the adapter.
     */
    private ArrayList<PartyUser> mSearchResult = new ArrayList<>();
    private PartyMembersAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_members;
    }

    @Override
    public void initView() {
        initToolBar();

        Intent intent = getIntent();
        if (intent != null) {
            mPartyMembers = (ArrayList<PartyUser>) intent.getSerializableExtra(
                    "key_branch_construction_members");
            initSearch();
            initList();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow simply closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PartyMembersAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The adapter starts out showing the complete, unfiltered list.
        mAdapter.setNewData(mPartyMembers);
    }

    private void initSearch() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a box holding only spaces counts as empty and shows the full list
                // again.
                String filter = s.toString().trim();
                // Cleared before either branch so matches from the previous filter never carry
                // over.
                mSearchResult.clear();
                if (TextUtils.isEmpty(filter)) {
                    mAdapter.setNewData(mPartyMembers);
                }else {
                    for (PartyUser member : mPartyMembers) {
                        String name = member.getRealName();
                        // Members with a null or empty name are skipped and can never match.
                        if (!TextUtils.isEmpty(name)) {
                            // Case-sensitive substring match: the filter "Li" matches "Li Wei" and
                            // "Ali", while "li" does not match "Li Wei".
                            if (name.contains(filter)) {
                                mSearchResult.add(member);
                            }
                        }
                    }
                    // The same result-list instance is passed to the adapter on every search.
                    mAdapter.setNewData(mSearchResult);
                }
            }
        });
    }
}

/*
 * Shows a six-page course pager with a side drawer of tag filters for three of those pages: video
 * courses, teachers and farmer school. After login it fetches each tag list from CourseModel, and
 * tag taps are held in the selected* sets until a confirm or reset button copies them into the
 * trueSelected* sets. On confirm, the chosen tags are joined into a comma-separated code string
 * and passed to the matching child fragment's changeType. Child fragments open and close the
 * drawer through operateDrawer, and a local broadcast also closes it. Each close puts back the
 * confirmed selections, so unconfirmed taps are dropped.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.TabPagerAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.course.CategoryResultList;
import com.pelvivex.zigongapp.entity.course.CmsCategory;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolTypeResult;
import com.pelvivex.zigongapp.entity.course.TeacherTypeResultList;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.receiver.NotifyDrawerChangeReceiver;
import com.pelvivex.zigongapp.view.BadgeDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import butterknife.BindView;

public class OnlineCourseFragment extends BaseFragment implements
    DrawerOperation, NotifyDrawerChangeReceiver.DrawerShouldChangeListener {

  /**
   * Root category code: it fetches the top-level video categories and starts every video filter
   * string built on confirm.
   */
  public static final String CODE_VIDEO_COURSE = "0201";
  private TabPagerAdapter pagerAdapter;
  private List<CmsCategory> videoCategories = new ArrayList<>();
  private List<CmsCategory> videoSubCategories = new ArrayList<>();
  private List<CmsCategory> teacherCategories = new ArrayList<>();
  private List<DictionaryType> farmerCategories = new ArrayList<>();
  private CategoryAdapter categoryAdapter;
  private CategoryAdapter subCategoryAdapter;
  private CategoryAdapter teacherCategoryAdapter;
  private CategoryFarmerAdapter farmerCategoryAdapter;
  /**
   * Pending tag positions as toggled in the drawer; they become the confirmed sets below only
   * through a confirm or reset click.
   */
  private Set<Integer> selectedCategory;
  private Set<Integer> selectedSubCategory;
  private Set<Integer> selectedTeacher;
  private Set<Integer> selectedFarmer;
  /**
   * Last confirmed positions, restored into the tag layouts each time the drawer closes.
   * Assignments between the two groups copy the set reference, not its contents.
   */
  private Set<Integer> trueSelectedCategory;
  private Set<Integer> trueSelectedSubCategory;
  private Set<Integer> trueSelectedTeacher;
  private Set<Integer> trueSelectedFarmer;
  /**
   * Kept so that confirm and reset clicks can call changeType and reset on the page that owns each
   * filter.
   */
  private CourseVideoFragment videoFragment;
  private CourseTeachersFragment teachersFragment;
  private CourseSchoolFragment farmerFragment;
  private LayoutInflater mInflater;
  private CourseModel model;

  /**
   * Use this factory method to create a new instance of this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment OnlineCourseFragment.
   */
  public static OnlineCourseFragment newInstance(String param1, String param2) {
    // The two strings travel in the arguments bundle and are read back in onCreate.
    OnlineCourseFragment fragment = new OnlineCourseFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;

  @Override
  public int setContentView() {
    return R.layout.fragment_online_course;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public void initView() {
    model = new CourseModel();
    mInflater = LayoutInflater.from(mCtx);
    // Without a stored token the pager and drawer stay unset up; onLoginReceived runs the same
    // setup once a login arrives.
    if (!TextUtils.isEmpty(preferences.getToken())) {
      initAllFunctions();
    }
  }

  @Override
  public void onLoginReceived() {
    super.onLoginReceived();
    initAllFunctions();
  }

  private void initAllFunctions() {
    // Makes the drawer content visible and hides the cover text shown to users who are not logged
    // in, then builds the tabs and the three filter sections.
    drawerLayout.setVisibility(View.VISIBLE);
    mTextCover.setVisibility(View.GONE);
    initTabs();
    initDrawerLayout();
    initCourseVideoTypes();
    initTeacherTypes();
    initFarmerTypes();
  }

  /**
   * Set by initTabs so that the next onResume moves the pager to page 0 once and then clears the
   * flag.
   */
  private boolean isInitPager = false;


  @Override
  public void onResume() {
    super.onResume();
    if (isInitPager) {
      viewPager.setCurrentItem(0);
      isInitPager = false;
    }
  }

  @Override
  public void operateDrawer(int courseIndex, boolean isClear) {
    // The drawer is toggled first. With isClear, only the tag views of that section are emptied;
    // the pending and confirmed sets keep their contents.
    disposeDrawerCourse(courseIndex);
    if (isClear) {
      clearDrawer(courseIndex);
    }
  }

  @Override
  protected void registerBroadcast() {
    super.registerBroadcast();
    // Only broadcasts sent on the local manager with this exact action reach the receiver, which
    // calls onDrawerShouldChange.
    IntentFilter intentFilter = new IntentFilter("intent.local.action.DRAWER_CHANGED");
    localBroadcastManager.registerReceiver(receiver, intentFilter);
  }

  @Override
  protected void unRegisterBroadcast() {
    super.unRegisterBroadcast();
    localBroadcastManager.unregisterReceiver(receiver);
  }

  private NotifyDrawerChangeReceiver receiver;

  @Override
  protected void initReceiver() {
    super.initReceiver();
    // Created in initReceiver and used by registerBroadcast, so initReceiver must run before
    // registration.
    receiver = new NotifyDrawerChangeReceiver(this);
  }

  @Override
  public void onDrawerShouldChange() {
    closeDrawer();
  }

  private void disposeDrawerCourse(int courseIndex) {
    // If the drawer is already open, any call closes it and hides all three sections, whatever
    // courseIndex is.
    if (drawerLayout.isDrawerOpen(mLayoutType)) {
      drawerLayout.closeDrawer(mLayoutType);
      mLayoutCourse.setVisibility(View.GONE);
      mLayoutTeacher.setVisibility(View.GONE);
      mLayoutFarmer.setVisibility(View.GONE);
    } else {
      // Index 1 selects the video section and 2 the teacher section. Any other value, such as 3 or
      // 0, shows the farmer section. Exactly one section is visible before the drawer opens.
      if (courseIndex == 1) {
        mLayoutCourse.setVisibility(View.VISIBLE);
        mLayoutTeacher.setVisibility(View.GONE);
        mLayoutFarmer.setVisibility(View.GONE);
      } else if (courseIndex == 2) {
        mLayoutCourse.setVisibility(View.GONE);
        mLayoutFarmer.setVisibility(View.GONE);
        mLayoutTeacher.setVisibility(View.VISIBLE);
      } else {
        mLayoutCourse.setVisibility(View.GONE);
        mLayoutFarmer.setVisibility(View.VISIBLE);
        mLayoutTeacher.setVisibility(View.GONE);
      }
      drawerLayout.openDrawer(mLayoutType);
    }
  }

  private void clearDrawer(int courseIndex) {
    // Uses the same index mapping as disposeDrawerCourse. For videos, the sub-category layout is
    // also emptied, because its tags belong to the parent that was cleared.
    if (courseIndex == 1) {
      resetAdapter(categoryAdapter);
      mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<String>()));
    } else if (courseIndex == 2) {
      resetAdapter(teacherCategoryAdapter);
    } else {
      resetAdapter(farmerCategoryAdapter);
    }
  }

  private void closeDrawer() {
    // Does nothing when the drawer is closed. Hiding all sections makes sure the next open shows
    // only the section chosen then.
    if (drawerLayout.isDrawerOpen(mLayoutType)) {
      drawerLayout.closeDrawer(mLayoutType);
      mLayoutCourse.setVisibility(View.GONE);
      mLayoutTeacher.setVisibility(View.GONE);
      mLayoutFarmer.setVisibility(View.GONE);
    }
  }

  private void initDrawerLayout() {
    drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {

      }

      @Override
      public void onDrawerOpened(View drawerView) {

      }

      @Override
      public void onDrawerClosed(View drawerView) {
        // Runs on every close, including closes from confirm clicks and page changes. It brings
        // the tags back to the confirmed state.
        onDrawerOpen();
      }

      @Override
      public void onDrawerStateChanged(int newState) {

      }
    });
    ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
        mCtx,
        drawerLayout,
        R.string.course_open_course_type,
        R.string.course_close_course_type
    );
    drawerLayout.addDrawerListener(drawerToggle);
    drawerToggle.syncState();
  }

  // Restores the last confirmed selections in the drawer tags.
  private void onDrawerOpen() {
    // Only the first confirmed category is used. Its sub-categories are fetched again because the
    // sub list depends on the parent. The confirmed sub positions are applied only after that
    // asynchronous reply arrives, and only if the reply is not empty.
    if (categoryAdapter != null && trueSelectedCategory != null) {
      categoryAdapter.setSelectedList(trueSelectedCategory);
      selectedCategory = trueSelectedCategory;
      Iterator<Integer> iterator = selectedCategory.iterator();
      if (iterator.hasNext()) {
        // The stored set holds adapter positions, so this relies on the category list being
        // unchanged since the confirm.
        CmsCategory category = categoryAdapter.getItem(iterator.next());
        model.getChildCategoryByCode(category.getCode(), new FragmentResultDisposer<CategoryResultList>() {
          @Override
          public void onSuccess(CategoryResultList categoryResultList) {
            videoSubCategories = categoryResultList.getCategory();
            if (videoSubCategories != null && videoSubCategories.size() > 0) {
              subCategoryAdapter = new CategoryAdapter(videoSubCategories);
              mVideoSubTypes.setAdapter(subCategoryAdapter);
              if (trueSelectedSubCategory != null && trueSelectedSubCategory.size() > 0) {
                subCategoryAdapter.setSelectedList(trueSelectedSubCategory);
                selectedSubCategory = trueSelectedSubCategory;
              }
            }
          }
        });
      }
    }
    // Teacher and farmer tags are flat lists with no second level, so restoring them needs no
    // fetch.
    if (teacherCategoryAdapter != null && trueSelectedTeacher != null) {
      teacherCategoryAdapter.setSelectedList(trueSelectedTeacher);
      selectedTeacher = trueSelectedTeacher;
    }

    if (farmerCategoryAdapter != null && trueSelectedFarmer != null) {
      farmerCategoryAdapter.setSelectedList(trueSelectedFarmer);
      selectedFarmer = trueSelectedFarmer;
    }
  }

  private void initTabs() {
    // Pages are numbered 0 to 5. The video, teacher and school fragments are kept in fields and
    // given this fragment as their DrawerOperation.
    List<FragmentWrapper> fragmentWrapperList = new ArrayList<>();
    videoFragment = CourseVideoFragment.newInstance("", "");
    videoFragment.setOperation(this);
    fragmentWrapperList.add(new FragmentWrapper(0, mRes.getString(R.string.course_fragment_name_video), videoFragment));
    fragmentWrapperList.add(new FragmentWrapper(1, mRes.getString(R.string.course_fragment_name_dang_xing), NewsFragment.newInstance("0301", "党性教育基地")));
    fragmentWrapperList.add(new FragmentWrapper(2, mRes.getString(R.string.course_fragment_name_test), CourseTestFragment.newInstance("1", "")));
    fragmentWrapperList.add(new FragmentWrapper(3, mRes.getString(R.string.course_fragment_name_test_custom), CourseTestFragment.newInstance("2", "")));
    teachersFragment = CourseTeachersFragment.newInstance("", "");
    teachersFragment.setOperation(this);
    fragmentWrapperList.add(new FragmentWrapper(4, mRes.getString(R.string.course_fragment_name_teachers), teachersFragment));
    farmerFragment = CourseSchoolFragment.newInstance("", "");
    farmerFragment.setOperation(this);
    fragmentWrapperList.add(new FragmentWrapper(5, mRes.getString(R.string.course_fragment_name_school), farmerFragment));
    for (int i = 0; i < fragmentWrapperList.size(); i++) {
      tabLayout.addTab(tabLayout.newTab().setText(fragmentWrapperList.get(i).getName()));
    }
    // A limit of 6 covers all six pages, so no tab fragment is destroyed while switching.
    viewPager.setOffscreenPageLimit(6);
    // Scrollable mode lets six tab titles share the width without being squeezed.
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentWrapperList);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Any page change closes the drawer, so a filter panel for one page never stays open over
        // another.
        closeDrawer();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    viewPager.setCurrentItem(1);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    // After setup the pager rests on the first adapter page; the next onResume then sets page 0.
    isInitPager = true;
  }

  @BindView(R.id.drawer_layout)
  DrawerLayout drawerLayout;
  @BindView(R.id.layout_category_type)
  FrameLayout mLayoutType;
  @BindView(R.id.flowLayout_type)
  TagFlowLayout mVideoTypes;
  @BindView(R.id.flowLayout_sub_type)
  TagFlowLayout mVideoSubTypes;
  @BindView(R.id.flowLayout_teacher)
  TagFlowLayout mTeacherTypes;
  @BindView(R.id.flowLayout_farmer)
  TagFlowLayout mFarmerTypes;
  @BindView(R.id.layout_course)
  LinearLayout mLayoutCourse;
  @BindView(R.id.layout_teacher)
  LinearLayout mLayoutTeacher;
  @BindView(R.id.layout_farmer)
  LinearLayout mLayoutFarmer;
  @BindView(R.id.text_cover)
  TextView mTextCover;
  @BindView(R.id.btn_teacher_reset)
  Button mBtnTeacherReset;
  @BindView(R.id.btn_teacher_confirm)
  Button mBtnTeacherConfirm;
  @BindView(R.id.btn_course_reset)
  Button mBtnVideoReset;
  @BindView(R.id.btn_course_confirm)
  Button mBtnVideoConfirm;
  @BindView(R.id.btn_farmer_reset)
  Button mBtnFarmerReset;
  @BindView(R.id.btn_farmer_confirm)
  Button mBtnFarmerConfirm;

  @BindView(R.id.tb_course)
  TabLayout tabLayout;
  @BindView(R.id.pager_course)
  ViewPager viewPager;

  private void initCourseVideoTypes() {
    // Reset empties both levels, saves the empty sets as confirmed and tells the video page to
    // reset its filter. The drawer stays open.
    mBtnVideoReset.setOnClickListener(v -> {
      selectedCategory = new HashSet<>();
      selectedSubCategory = new HashSet<>();
      resetAdapter(categoryAdapter);
      mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<String>()));
      trueSelectedCategory = selectedCategory;
      trueSelectedSubCategory = selectedSubCategory;
      videoFragment.reset();
    });

    mBtnVideoConfirm.setOnClickListener(v -> {
      // Example: category position 2 with code "X" and sub positions {0, 3} with codes "A" and "D"
      // give "0201,X,A,D". The sub codes follow the set's iteration order. With nothing selected
      // the string is "".
      trueSelectedCategory = selectedCategory;
      trueSelectedSubCategory = selectedSubCategory;
      StringBuilder stringBuilder = new StringBuilder();
      if (trueSelectedCategory != null) {
        // Only the first selected category is used.
        Iterator<Integer> iterator = trueSelectedCategory.iterator();
        if (iterator.hasNext()) {
          int i = iterator.next();
          CmsCategory category = videoCategories.get(i);
          stringBuilder.append(CODE_VIDEO_COURSE);
          stringBuilder.append(",");
          stringBuilder.append(category.getCode());
        }
      }
      if (trueSelectedSubCategory != null) {
        for (int position : trueSelectedSubCategory) {
          // Positions index the sub list from the most recent child-category reply, so they must
          // come from the adapter built on that same list.
          CmsCategory category = videoSubCategories.get(position);
          stringBuilder.append(",");
          stringBuilder.append(category.getCode());
        }
      }
      closeDrawer();
      String code = stringBuilder.toString();
      videoFragment.changeType(code);
    });

    mVideoTypes.setOnSelectListener(selectPosSet -> {
      // Removing the last top-level tag drops the sub tags at once and also empties the confirmed
      // sub set. Both fields share one new set.
      selectedCategory = selectPosSet;
      if (selectedCategory == null || selectedCategory.size() == 0) {
        mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<String>()));
        trueSelectedSubCategory = selectedSubCategory = new HashSet<>();
      }
    });
    mVideoSubTypes.setOnSelectListener(selectPosSet -> {
      selectedSubCategory = selectPosSet;
    });

    mVideoTypes.setOnTagClickListener((view, position, parent) -> {
      if (view instanceof TagView) {
        TagView tagView = (TagView) view;
        // Fetches only when the click leaves the tag checked and the position is inside the
        // current list. Unchecking a tag keeps the shown sub tags until the next selection change.
        if (tagView.isChecked() && position < videoCategories.size()) {
          String code = videoCategories.get(position).getCode();
          model.getChildCategoryByCode(code, new FragmentResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList categoryResultList) {
              // A new parent always clears the pending sub selection. A null or empty reply shows
              // an empty sub layout.
              videoSubCategories = categoryResultList.getCategory();
              selectedSubCategory = new HashSet<>();
              if (videoSubCategories != null && videoSubCategories.size() > 0) {
                subCategoryAdapter = new CategoryAdapter(videoSubCategories);
                mVideoSubTypes.setAdapter(subCategoryAdapter);
              } else {
                mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<String>()));
              }
            }
          });
        }
      }
      return false;
    });

    model.getChildCategoryByCode(CODE_VIDEO_COURSE, new FragmentResultDisposer<CategoryResultList>() {
      @Override
      public void onSuccess(CategoryResultList categoryResultList) {
        // If the reply is null or empty, categoryAdapter stays null, and resetAdapter and the
        // restore in onDrawerOpen skip it.
        videoCategories = categoryResultList.getCategory();
        if (videoCategories != null && videoCategories.size() > 0) {
          categoryAdapter = new CategoryAdapter(videoCategories);
          mVideoTypes.setAdapter(categoryAdapter);
        }
      }
    });
  }

  private void initTeacherTypes() {
    mBtnTeacherReset.setOnClickListener(v -> {
      // Same reset pattern as the video section, with a single level.
      selectedTeacher = new HashSet<>();
      resetAdapter(teacherCategoryAdapter);
      trueSelectedTeacher = selectedTeacher;
      teachersFragment.reset();
    });

    mBtnTeacherConfirm.setOnClickListener(v -> {
      // Every code is preceded by a comma. Example: positions {1} with code "T2" give ",T2", and
      // an empty selection gives "".
      trueSelectedTeacher = selectedTeacher;
      StringBuilder stringBuilder = new StringBuilder();
      if (trueSelectedTeacher != null) {
        for (int position : trueSelectedTeacher) {
          CmsCategory category = teacherCategories.get(position);
          stringBuilder.append(",");
          stringBuilder.append(category.getCode());
        }
      }
      closeDrawer();
      String code = stringBuilder.toString();
      teachersFragment.changeType(code);
    });

    mTeacherTypes.setOnSelectListener(selectPosSet -> {
      selectedTeacher = selectPosSet;
    });

    model.getCategoryList(new FragmentResultDisposer<TeacherTypeResultList>() {
      @Override
      public void onSuccess(TeacherTypeResultList teacherTypeResultList) {
        // With no data the adapter stays null, and later resets and restores skip the teacher
        // layout.
        teacherCategories = teacherTypeResultList.getData();
        if (teacherCategories != null && teacherCategories.size() > 0) {
          teacherCategoryAdapter = new CategoryAdapter(teacherCategories);
          mTeacherTypes.setAdapter(teacherCategoryAdapter);
        }
      }
    });
  }


  private void initFarmerTypes() {
    mBtnFarmerReset.setOnClickListener(v -> {
      selectedFarmer = new HashSet<>();
      resetAdapter(farmerCategoryAdapter);
      trueSelectedFarmer = selectedFarmer;
      farmerFragment.reset();
    });

    mBtnFarmerConfirm.setOnClickListener(v -> {
      trueSelectedFarmer = selectedFarmer;
      StringBuilder stringBuilder = new StringBuilder();
      if (trueSelectedFarmer != null) {
        for (int position : trueSelectedFarmer) {
          // Farmer filters send each entry's detail value, while the tags show its detail name.
          DictionaryType category = farmerCategories.get(position);
          stringBuilder.append(",");
          stringBuilder.append(category.getDetail());
        }
      }
      closeDrawer();
      String code = stringBuilder.toString();
      farmerFragment.changeType(code);
    });

    mFarmerTypes.setOnSelectListener(selectPosSet -> {
      selectedFarmer = selectPosSet;
    });

    model.getFarmerSchoolCodeList(new FragmentResultDisposer<FarmerSchoolTypeResult>() {
      @Override
      public void onSuccess(FarmerSchoolTypeResult farmerSchoolTypeResult) {
        // The dictionary list from the reply backs both the tag labels and the position lookup in
        // the confirm handler.
        farmerCategories = farmerSchoolTypeResult.getDictionary();
        if (farmerCategories != null && farmerCategories.size() > 0) {
          farmerCategoryAdapter = new CategoryFarmerAdapter(farmerCategories);
          mFarmerTypes.setAdapter(farmerCategoryAdapter);
        }
      }
    });
  }

  private void resetAdapter(TagAdapter adapter) {
    // Safe to call before the list has loaded. Clearing the selection and calling
    // notifyDataChanged redraws every tag as unchecked.
    if (adapter != null) {
      adapter.setSelectedList(new HashSet<Integer>());
      adapter.notifyDataChanged();
    }
  }

  /**
   * Renders each category name as a checkable tag. Its positions are what the selected sets store.
   */
  private class CategoryAdapter extends TagAdapter<CmsCategory> {
    public CategoryAdapter(List<CmsCategory> datas) {
      super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CmsCategory cmsCategory) {
      TextView tagView = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
      tagView.setText(cmsCategory.getName());
      // A StateListDrawable uses the first state that matches, so the checked badge must come
      // before the empty state set, which matches everything.
      StateListDrawable stateListDrawable = new StateListDrawable();
      stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable(mRes));
      stateListDrawable.addState(new int[]{}, mRes.getDrawable(R.drawable.shape_tag_unchecked));
      tagView.setBackground(stateListDrawable);
      return tagView;
    }

    @Override
    public boolean setSelected(int position, CmsCategory cmsCategory) {
      // Keeps the library's default choice of which tags start selected; callers set the selection
      // with setSelectedList.
      return super.setSelected(position, cmsCategory);
    }

  }


  private class CategoryFarmerAdapter extends TagAdapter<DictionaryType> {
    public CategoryFarmerAdapter(List<DictionaryType> datas) {
      super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, DictionaryType cmsCategory) {
      // Same tag layout and checked badge as CategoryAdapter, but the label comes from the
      // dictionary entry.
      TextView tagView = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
      tagView.setText(cmsCategory.getDetailName());
      StateListDrawable stateListDrawable = new StateListDrawable();
      stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable(mRes));
      stateListDrawable.addState(new int[]{}, mRes.getDrawable(R.drawable.shape_tag_unchecked));
      tagView.setBackground(stateListDrawable);
      return tagView;
    }

    @Override
    public boolean setSelected(int position, DictionaryType cmsCategory) {
      return super.setSelected(position, cmsCategory);
    }

  }

  /**
   * Every use in this class passes an empty list, so setting it on a layout only removes the old
   * tags and there are no tags to draw.
   */
  private class NullTagAdapter extends TagAdapter<String> {
    public NullTagAdapter(List<String> datas) {
      super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String cmsCategory) {
      return null;
    }

  }
}

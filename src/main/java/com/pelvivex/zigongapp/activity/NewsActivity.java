/*
 * Reads a category code from the launching intent and asks the course model for that category's
 * child categories. When the request succeeds, it shows one news-list tab per child inside a tab
 * container that replaces the layout's place holder. A fixed table maps each accepted code to the
 * title passed along. The screen stays empty if the extra is absent or empty, if the code is not
 * in the table, or if the request never succeeds.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.course.CategoryResultList;
import com.pelvivex.zigongapp.entity.course.CmsCategory;
import com.pelvivex.zigongapp.fragment.FragmentWrapper;
import com.pelvivex.zigongapp.fragment.NewsFragment;
import com.pelvivex.zigongapp.fragment.TabFragmentContainer;
import com.pelvivex.zigongapp.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

    /**
     * Intent extra key; its value must equal one of the code constants below or one of the literal
     * codes in the switch, while the name constants supply titles.
     */
    public static final String NEWS_TYPE = "news_type";
    public static final String NEWS_TYPE_PARTY_NEWS = "要闻快递";
    public static final String NEWS_TYPE_PARTY_NEWS_CODE = "0101_新要闻快递";
    public static final String NEWS_TYPE_ZUGONG = "组织工作";
    public static final String NEWS_TYPE_ZUGONG_CODE = "0102_基层动态";
    public static final String NEWS_TYPE_TYPICAL_CODE = "0114";
    public static final String NEWS_TYPE_TYPICAL_NAME = "党建广角";
    public static final String NEWS_TYPE_BASEMENT_LAYER_CODE = "0115";
    public static final String NEWS_TYPE_BASEMENT_LAYER_NAME = "区县动态";
    public static final String NEWS_TYPE_PARTY_ASSISTANT = "党务助手";
    public static final String NEWS_TYPE_PARTY_ASSISTANT_CODE = "0104";
    public static final String NEWS_TYPE_ZU_PING_CODE = "0113";
    public static final String NEWS_TYPE_ZU_PING_NAME = "组评天下";
    public static final String NEWS_TYPE_MAIN_EDU_CODE = "0118";
    public static final String NEWS_TYPE_MAIN_EDU_NAME = "党史学习";
    public static final String NEWS_TYPE_JI_CENG_NAME = "基层动态";


    /**
     * Created at the start of initView, before getSubCategory can use it.
     */
    private CourseModel model;

    @Override
    public void initView() {
        model = new CourseModel();
        Intent intent = getIntent();
        if (intent != null){
            String newsType = intent.getStringExtra(NEWS_TYPE);
            if (!TextUtils.isEmpty(newsType)){
                // A String switch matches with equals, so the code must be exact; each case
                // forwards the code unchanged with a title, and the 0102 code is paired with
                // NEWS_TYPE_JI_CENG_NAME.
                switch (newsType){
                    case NEWS_TYPE_PARTY_NEWS_CODE:
                        getSubCategory(NEWS_TYPE_PARTY_NEWS_CODE,NEWS_TYPE_PARTY_NEWS);
                        break;
                    case NEWS_TYPE_ZUGONG_CODE:
                        getSubCategory(NEWS_TYPE_ZUGONG_CODE,NEWS_TYPE_JI_CENG_NAME);
                        break;
                    case NEWS_TYPE_TYPICAL_CODE:
                        getSubCategory(NEWS_TYPE_TYPICAL_CODE,NEWS_TYPE_TYPICAL_NAME);
                        break;
                    case NEWS_TYPE_BASEMENT_LAYER_CODE:
                        getSubCategory(NEWS_TYPE_BASEMENT_LAYER_CODE,NEWS_TYPE_BASEMENT_LAYER_NAME);
                        break;
                    case NEWS_TYPE_PARTY_ASSISTANT_CODE:
                        getSubCategory(NEWS_TYPE_PARTY_ASSISTANT_CODE, NEWS_TYPE_PARTY_ASSISTANT);
                        break;
                    case "0301":
                        getSubCategory("0301", "党性教育基地");
                        break;
                    case "0302":
                        getSubCategory("0302","两学一做");
                        break;
                    case "0303":
                        getSubCategory("0303","党内法规");
                        break;
                    case NEWS_TYPE_ZU_PING_CODE:
                        getSubCategory(NEWS_TYPE_ZU_PING_CODE,NEWS_TYPE_ZU_PING_NAME);
                        break;
                    case NEWS_TYPE_MAIN_EDU_CODE:
                        getSubCategory(NEWS_TYPE_MAIN_EDU_CODE,NEWS_TYPE_MAIN_EDU_NAME);
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * The request is asynchronous and the fragment transaction runs only in onSuccess, so nothing
     * is placed in the layout until the child categories arrive.
     */
    private void getSubCategory(String code,String title) {
        model.getChildCategoryByCode(code, new ActivityResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList result) {
                List<CmsCategory> category = result.getCategory();
                ArrayList<FragmentWrapper> fragmentWrapperList = new ArrayList<>();
                // With children, tab i gets the child's name and code, so three children give tabs
                // 0, 1 and 2; with a null or empty list, a single tab 0 shows the parent code
                // under the given title.
                if (category != null && category.size() > 0) {
                    for (int i = 0; i < category.size(); i++) {
                        CmsCategory cmsCategory = category.get(i);
                        // The second argument to NewsFragment.newInstance is always an empty
                        // string here.
                        fragmentWrapperList.add(new FragmentWrapper(i, cmsCategory.getName(), NewsFragment.newInstance(cmsCategory.getCode(), "")));
                    }
                } else {
                    fragmentWrapperList.add(new FragmentWrapper(0, title, NewsFragment.newInstance(code, "")));
                }
                // The title given to getSubCategory also becomes the container's title, whichever
                // branch built the tab list.
                Fragment fragmentContainer = TabFragmentContainer.getInstance(fragmentWrapperList,title);
                // The callback can arrive after the activity has saved its state, where a plain
                // commit would throw; replace also drops any container added earlier.
                getSupportFragmentManager().beginTransaction().replace(R.id.place_holder, fragmentContainer).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_news;
    }
}

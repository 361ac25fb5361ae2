/*
 * Runs one form for a collective-economy project in either add or edit mode, chosen once in
 * initView by whether an entity arrived in the intent. In edit mode the form is prefilled and the
 * progress list is built and then loaded. Every saved record coming back through onActivityResult
 * reloads that list. commit validates both text fields, builds a form map, and saves only after
 * the user confirms in a dialog. The shared model carries both requests and is cancelled in
 * onDestroy.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.EconomicProgressAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicProgressList;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicProgressResult;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomic;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomicDetail;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * Adds a collective-economy project, or, with a PartyEconomic under "eco_entity" (EconomicAdapter,
 * request 666), edits it and lists its quarterly progress records. A tap on a record edits it and
 * the add action creates one, both in EconomicProgressAddActivity. The caller gets RESULT_OK
 * whenever the project or one of its records was saved.
 */
public class EconomicAddActivity extends BaseActivity {

    /**
     * Used for both adding and editing a record. onActivityResult reacts only to this code
     * together with RESULT_OK, so a cancelled editor leaves the list as it is.
     */
    private static final int REQUEST_CODE_PROGRESS = 777;
    /**
     * Progress records of one project are few; they are read in a single page.
     */
    private static final String PAGE_SIZE = "50";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.economic_add_name)
    EditText mTextName;
    @BindView(R.id.economic_add_description)
    EditText mTextDescription;
    @BindView(R.id.economic_add_commit)
    Button mBtnCommit;
    @BindView(R.id.economic_add_progress_layout)
    LinearLayout mLayoutProgress;
    @BindView(R.id.economic_add_progress_add)
    TextView mBtnAddProgress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null means add mode. Its id is the filter for the progress list and the key that turns a
     * save into an update.
     */
    private PartyEconomic economic;
    private BranchConstructionModel model;
    /**
     * Created only in edit mode. getProgressList is reached only in that mode too, so its use
     * there never meets a missing adapter.
     */
    private EconomicProgressAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_economic_add;
    }

    @Override
    public void initView() {
        model = new BranchConstructionModel();
        economic = getIntent().getParcelableExtra("eco_entity");
        initToolBar();
        mBtnCommit.setOnClickListener(v -> commit());
        if (economic != null) {
            mTextName.setText(economic.getName());
            mTextDescription.setText(economic.getDescription());
            // The adapter must exist before the list request, whose success handler writes into
            // it.
            initProgressList();
            getProgressList();
        } else {
            // A project must exist before progress can be recorded for it.
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_PROGRESS == requestCode && RESULT_OK == resultCode) {
            getProgressList();
            // The project's figures follow its latest progress, so the list behind must reload.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    private void initToolBar() {
        // In add mode the toolbar keeps the title it already has.
        if (economic != null) {
            mToolbar.setTitle("项目详情");
        }
        setSupportActionBar(mToolbar);
        // setSupportActionBar must run first, or getSupportActionBar would return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initProgressList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mAdapter = new EconomicProgressAdapter(this);
        mAdapter.setListener(progress -> {
            Intent intent = new Intent(this, EconomicProgressAddActivity.class);
            // The tapped record goes along with its project; the add button below sends the
            // project alone, which is the only difference between the two launches.
            intent.putExtra("eco_entity", economic);
            intent.putExtra(EconomicProgressAddActivity.ECO_PROGRESS, progress);
            startActivityForResult(intent, REQUEST_CODE_PROGRESS);
        });
        recyclerView.setAdapter(mAdapter);
        mBtnAddProgress.setOnClickListener(v -> {
            Intent intent = new Intent(this, EconomicProgressAddActivity.class);
            intent.putExtra("eco_entity", economic);
            startActivityForResult(intent, REQUEST_CODE_PROGRESS);
        });
    }

    private void getProgressList() {
        HashMap<String, String> whereMap = new HashMap<>();
        // The server filters records by this project's id.
        whereMap.put("economicId", String.valueOf(economic.getId()));
        PageRequest request = new PageRequest();
        // Only page 1 is requested, so at most PAGE_SIZE records, 50, are shown.
        request.setPageNum("1");
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        model.getEcoDetailList(request, new ActivityResultDisposer<EconomicProgressResult>() {
            @Override
            public void onSuccess(EconomicProgressResult result) {
                EconomicProgressList list = result.getList();
                List<PartyEconomicDetail> data = list.getList();
                // A null list leaves the current rows untouched.
                if (data != null) {
                    mAdapter.setNewData(data);
                }
            }
        });
    }

    private void commit() {
        // Trimming and filtering come before the emptiness check, so input of only spaces counts
        // as missing and gets the prompt.
        String name = MyStringUtil.filterCharToNormal(mTextName.getText().toString().trim());
        if (TextUtils.isEmpty(name)) {
            ToastUtil.textToast(this, "请输入项目名称");
            return;
        }
        String description = MyStringUtil.filterCharToNormal(mTextDescription.getText().toString().trim());
        if (TextUtils.isEmpty(description)) {
            ToastUtil.textToast(this, "请输入项目描述");
            return;
        }
        // The form is built before the dialog opens, so the values saved are those read at tap
        // time even if the fields change while the dialog is up.
        HashMap<String, String> form = new HashMap<>();
        // The id makes the save update this project. Without it a new one is added.
        if (economic != null) {
            form.put("id", String.valueOf(economic.getId()));
        }
        form.put("name", name);
        form.put("description", description);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要保存项目吗？");
        // Cancel only closes the dialog; nothing is sent.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The progress indicator shown here is hidden in onComplete below.
            showProgress();
            model.saveEconomic(form, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity result) {
                    ToastUtil.textToast(EconomicAddActivity.this, "保存成功");
                    // RESULT_OK tells the caller to reload its project list; it is set before
                    // finish so it reaches the caller.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        });
        builder.show();
    }
}

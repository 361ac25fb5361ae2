/*
 * On start it reads the last network-provider position and asks MapModel for the organisations
 * around it. It sorts them by distance and fills the branch card list, then loads counts for the
 * nearest one. A name search fills a separate hit list. Tapping a hit hides that list, replaces
 * the cards with just that organisation and loads its counts. mCount shows whichever count result
 * arrived last, and the detail link opens BranchDetailActivity with the organisation id.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.MapBranchInfoAdapter;
import com.pelvivex.zigongapp.adapter.MapSearchAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.SysDept;
import com.pelvivex.zigongapp.entity.map.CountResult;
import com.pelvivex.zigongapp.entity.map.MapResult;
import com.pelvivex.zigongapp.entity.map.MapSearchResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.MapModel;
import com.pelvivex.zigongapp.util.LocationUtils;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 党建地图：the party organisations near the device's position, nearest first, and a search by
 * name. Choosing one shows its card (address, phone, contact), its counts and a link to its
 * detail. No map is drawn.
 */
public class PartyMapActivity extends BaseActivity {

    /**
     * Used for all three requests; cancel() is called on it in onDestroy().
     */
    private MapModel model;
    /**
     * Backs mSearchList; emptied whenever a search finds nothing or a hit is chosen.
     */
    private MapSearchAdapter mSearchAdapter;
    /**
     * Holds the organisation cards: the nearby list, or one chosen search hit.
     */
    private MapBranchInfoAdapter mBranchAdapter;

    private EditText mSearchText;
    private RecyclerView mSearchList;
    private TextView mPosition;
    private TextView mCount;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_map;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("党建地图");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        model = new MapModel();
        mSearchText = findViewById(R.id.map_search_edit_text);
        mSearchList = findViewById(R.id.map_search_list);
        mPosition = findViewById(R.id.map_position);
        mCount = findViewById(R.id.map_count);

        mSearchAdapter = new MapSearchAdapter(this);
        // A chosen hit hides the hit list and becomes the only card, and its counts replace those
        // shown.
        mSearchAdapter.setListener(dept -> {
            mSearchAdapter.clear();
            mSearchList.setVisibility(View.GONE);
            List<SysDept> chosen = new ArrayList<>();
            chosen.add(dept);
            mBranchAdapter.setNewData(chosen);
            getCount(dept);
        });
        mSearchList.setLayoutManager(new LinearLayoutManager(this));
        mSearchList.setAdapter(mSearchAdapter);

        mBranchAdapter = new MapBranchInfoAdapter(this);
        // The card's id goes to the detail screen under "key_dept_id".
        mBranchAdapter.setDetailClickListener(id -> {
            Intent intent = new Intent(mCtx, BranchDetailActivity.class);
            intent.putExtra("key_dept_id", id);
            startActivity(intent);
        });
        RecyclerView branchList = findViewById(R.id.map_branch_list);
        branchList.setLayoutManager(new LinearLayoutManager(this));
        branchList.setAdapter(mBranchAdapter);

        findViewById(R.id.map_search_btn).setOnClickListener(v -> search());

        // Runs once per creation; nothing here reloads the nearby list later.
        getNearby();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    /**
     * The last position the network provider knows (coarse location); without one there is no
     * nearby list.
     */
    @SuppressWarnings("MissingPermission")
    private void getNearby() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Both a missing service and no cached fix end as a null location, which stops the nearby
        // lookup.
        Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            mPosition.setText("无法获取当前位置");
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Raw coordinates, e.g. 30.5 and 104.0 show as "当前位置：30.5，104.0".
        mPosition.setText("当前位置：" + latitude + "，" + longitude);
        HashMap<String, String> request = new HashMap<>();
        // Sent as strings, so 30.5 travels as "30.5".
        request.put("latitude", String.valueOf(latitude));
        request.put("longitude", String.valueOf(longitude));
        model.getDeptListByGeoPosition(request, new ActivityResultDisposer<MapResult>() {
            @Override
            public void onSuccess(MapResult result) {
                // A null list becomes empty, so the sort and the empty check below always have a
                // list.
                List<SysDept> depts = result.getDeptList() == null ? new ArrayList<>() : result.getDeptList();
                // Sorts by getDistance from this device's position, smallest first; a distance of
                // 0.5 sorts before one of 2.0. The distance is computed again for each comparison.
                Collections.sort(depts, Comparator.comparingDouble(
                        d -> LocationUtils.getDistance(latitude, longitude, d.getLatitude(), d.getLongitude())));
                mBranchAdapter.setNewData(depts);
                if (depts.isEmpty()) {
                    mCount.setText("附近没有党组织");
                } else {
                    // Only the nearest organisation's counts are loaded.
                    getCount(depts.get(0));
                }
            }
        });
    }

    private void search() {
        String key = mSearchText.getText().toString().trim();
        // A blank or all-space name shows a toast and sends nothing.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.textToast(mCtx, "请输入党组织名称");
            return;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("name", key);
        PageRequest request = new PageRequest();
        // Asks for page 1 with up to 10 entries; no further pages are requested here.
        request.setPageNum("1");
        request.setPageSize("10");
        request.setWhereMap(whereMap);
        model.getDeptListByName(request, new ActivityResultDisposer<MapSearchResult>() {
            @Override
            public void onSuccess(MapSearchResult result) {
                // The hits sit two levels deep; a null at either level counts as no result.
                List<SysDept> depts = result.getDeptList() == null ? null : result.getDeptList().getList();
                if (depts == null || depts.isEmpty()) {
                    mSearchAdapter.clear();
                    mSearchList.setVisibility(View.GONE);
                    ToastUtil.textToast(mCtx, "没有搜索到结果");
                } else {
                    // Shows the hit list; the cards and counts keep their values until a hit is
                    // chosen.
                    mSearchAdapter.setNewData(depts);
                    mSearchList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the chosen organisation's counts of members, meetings and activities.
     */
    private void getCount(SysDept dept) {
        // The dept is captured so its name leads the text, e.g. name X with 12, 3 and 5 gives
        // "X：党员12人，会议3次，活动5次".
        model.getCount(dept.getId(), new ActivityResultDisposer<CountResult>() {
            @Override
            public void onSuccess(CountResult count) {
                mCount.setText(dept.getName() + "：党员" + count.getPartyNum() + "人，会议"
                        + count.getMeetingNum() + "次，活动" + count.getActivityNum() + "次");
            }
        });
    }
}

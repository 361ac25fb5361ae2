/*
 * Shows a full-screen, swipeable preview of activity or meeting photos passed in through the
 * intent, and can let the user rename each photo. initView reads the photo list, start index and
 * flags from the intent extras and hands them to SimplePagerAdapter. The adapter builds one page
 * per photo with its image, a position counter, a name field and edit controls. A rename is sent
 * to MeetingModel or ActivitiesModel depending on the meeting flag. On success the document, the
 * cached name and the field are updated and RESULT_OK is set. Tapping a page background closes the
 * screen.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitiesPhotoActivity extends BaseActivity {

    /**
     * Intent extra keys read in initView. The photo list goes under KEY_PHOTOS as a Parcelable
     * ArrayList of ActivityDocument, and the three boolean extras default to false when absent.
     */
    public final static String KEY_CURRENT_INDEX = "key_current_index";
    public final static String KEY_PHOTOS = "key_photos";
    public final static String KEY_EDIT_ENABLE = "key_edit_enable";
    public final static String KEY_CHECK_IN = "key_check_in";
    public final static String KEY_IS_MEETING = "key_is_meeting";

    @BindView(R.id.view_pager) ViewPager mPager;

    private ArrayList<ActivityDocument> photos;

    /**
     * Stays -1 when the KEY_CURRENT_INDEX extra is missing, which leaves the pager on its first
     * page.
     */
    private int index = -1;
    /**
     * Set true in either rename success callback.
     */
    boolean isChanged = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_activities_photo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra(KEY_CURRENT_INDEX, -1);
            photos = intent.getParcelableArrayListExtra(KEY_PHOTOS);
            boolean isEdit = intent.getBooleanExtra(KEY_EDIT_ENABLE, false);
            boolean isCheckIn = intent.getBooleanExtra(KEY_CHECK_IN, false);
            boolean isMeeting = intent.getBooleanExtra(KEY_IS_MEETING, false);
            // With no photos, because the extra is missing or the list is empty, no adapter is set
            // and the pager stays blank.
            if (photos != null && photos.size() > 0) {
                SimplePagerAdapter adapter = new SimplePagerAdapter(this,
                        photos, isEdit, isMeeting);
                adapter.setCheckIn(isCheckIn);
                mPager.setAdapter(adapter);
                // Index 0 and -1 both skip this call: the pager already opens on page 0, and -1 is
                // not a page.
                if (index > 0) {
                    mPager.setCurrentItem(index);
                }
            }
        }

    }


    /**
     * Holds the same list object as the activity's photos field and edits ActivityDocument names
     * in place, so renamed entries are visible through both references.
     */
    class SimplePagerAdapter extends PagerAdapter {




        private LayoutInflater mInflater;
        private Context mCtx;
        private ArrayList<ActivityDocument> mData;
        private ActivitiesModel model;
        private MeetingModel meetingModel;
        private boolean isEditable;
        private boolean isMeeting;
        /**
         * Hides the name field on every page. It must be set through setCheckIn before the adapter
         * is attached, because pages read it only when they are instantiated.
         */
        private boolean isCheckIn;
        /**
         * Name of each position as it was when its page was built or last renamed; cancel restores
         * the field from here.
         */
        private ArrayMap<Integer, String> photoNames = new ArrayMap<>();

        SimplePagerAdapter(Context context, ArrayList<ActivityDocument> data, boolean isEditable, boolean isMeeting) {
            mCtx = context;
            mInflater = LayoutInflater.from(context);
            mData = data;
            model = new ActivitiesModel();
            meetingModel = new MeetingModel();
            this.isEditable = isEditable;
            this.isMeeting = isMeeting;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, which instantiateItem returns and destroyItem
            // removes.
            return view == object;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ActivityDocument result = mData.get(position);
            View view = mInflater.inflate(R.layout.item_activity_photo_preview, container, false);
            PhotoView photoView = view.findViewById(R.id.item_activity_preview_photo);
            TextView indexView = view.findViewById(R.id.item_activity_preview_current_photo_index);
            TextView totalView = view.findViewById(R.id.item_activity_preview_photo_count);
            ImageView editView = view.findViewById(R.id.item_activity_preview_name_edit);
            ImageView editCancelView = view.findViewById(R.id.item_activity_preview_edit_name_cancel);
            ImageView editConfirmView = view.findViewById(R.id.item_activity_preview_edit_name_save);
            EditText photoName = view.findViewById(R.id.item_activity_preview_name);
            // The pencil icon appears only when editing is enabled. Its click handler is what
            // shows cancel and save.
            if (isEditable) {
                editView.setVisibility(View.VISIBLE);
            } else  {
                editView.setVisibility(View.GONE);
            }
            if (isCheckIn) {
                photoName.setVisibility(View.GONE);
            } else {
                photoName.setVisibility(View.VISIBLE);
            }
            photoName.setText(result.getAttachmentName());
            indexView.setText(String.valueOf(position + 1));
            totalView.setText("/" + mData.size());
            GlideApp.with(mCtx)
                    .load(result.getAttachmentRelativePath())
                    .into(photoView);
            // Recorded each time a page is built, so a page rebuilt after a rename caches the
            // already updated name from the document.
            photoNames.put(position, result.getAttachmentName());
            editView.setOnClickListener(v -> {
                photoName.setBackgroundResource(R.drawable.shape_edit_photo_background);
                photoName.setCursorVisible(true);
                // 1 is InputType.TYPE_CLASS_TEXT, which makes the field editable. Cancel and a
                // successful save set it back to 0, TYPE_NULL.
                photoName.setInputType(1);
                // Puts the cursor at the end of the current name.
                photoName.setSelection(photoName.getText().length());
                editCancelView.setVisibility(View.VISIBLE);
                editConfirmView.setVisibility(View.VISIBLE);

            });

            editCancelView.setOnClickListener(v -> {
                // Discards the typed text by restoring the last saved name for this position, then
                // returns the field to its read-only look.
                photoName.setText(photoNames.get(position));
                photoName.setBackground(null);
                photoName.setCursorVisible(false);
                photoName.setInputType(0);
                editCancelView.setVisibility(View.GONE);
                editConfirmView.setVisibility(View.GONE);
            });

            editConfirmView.setOnClickListener(v -> {
                // Trims the name first. Blank or whitespace-only input shows a toast asking for a
                // name and sends no request.
                String photo = photoName.getText().toString().trim();
                if (TextUtils.isEmpty(photo)) {
                    ToastUtil.textToast(mCtx, "请输入图片名字");
                    return;
                }
                // The progress shown here is dismissed in onComplete of whichever callback is
                // used.
                showProgress("修改中...");
                // Meeting photos are renamed by fileId through MeetingModel, and activity photos
                // by actDocId through ActivitiesModel. Both requests send the new name as newName
                // and the document id as a string.
                if (isMeeting) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("newName", photo);
                    map.put("fileId", String.valueOf(result.getId()));
                    meetingModel.changeMeetingImageName(map, new CommonResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            // Updates the document and the cached name so that a later cancel and
                            // any rebuilt page both show the new name. Then it locks the field and
                            // hides cancel and save.
                            isChanged = true;
                            result.setAttachmentName(photo);
                            photoNames.put(position, photo);
                            photoName.setText(photo);
                            photoName.setBackground(null);
                            photoName.setCursorVisible(false);
                            photoName.setInputType(0);
                            editCancelView.setVisibility(View.GONE);
                            editConfirmView.setVisibility(View.GONE);
                            // Marks the activity result as RESULT_OK for the screen that started
                            // this one. Nothing shown here resets it after a later rename.
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("newName", photo);
                    map.put("actDocId", String.valueOf(result.getId()));
                    model.changeImageName(map, new CommonResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            // Same success steps as the meeting branch: document, cache, field,
                            // then the result.
                            isChanged = true;
                            result.setAttachmentName(photo);
                            photoNames.put(position, photo);
                            photoName.setText(photo);
                            photoName.setBackground(null);
                            photoName.setCursorVisible(false);
                            photoName.setInputType(0);
                            editCancelView.setVisibility(View.GONE);
                            editConfirmView.setVisibility(View.GONE);
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                }
            });

            // The page fills the pager. It must be added to the container before it is returned.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping the page background closes the preview. The edit buttons handle their own
            // clicks.
            view.setOnClickListener(v -> ((Activity)mCtx).finish());
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused. A page swiped back into range is inflated and bound again by
            // instantiateItem.
            container.removeView((View) object);
        }

        public boolean isCheckIn() {
            return isCheckIn;
        }

        public void setCheckIn(boolean checkIn) {
            isCheckIn = checkIn;
        }
    }

}

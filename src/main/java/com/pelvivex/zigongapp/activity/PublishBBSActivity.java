package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.circle.adapter.PublishPhotoAdapter;
import com.pelvivex.zigongapp.circle.bean.PhotoInfo;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.bbs.ForumImage;
import com.pelvivex.zigongapp.entity.bbs.ForumPublish;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发帖：text, an optional nickname and up to PublishPhotoAdapter.MAX_PHOTO pictures in the
 * category passed as "KEY_TYPE". Pictures are uploaded as they are picked (compressed first when
 * large); RESULT_OK is returned after a successful publish.
 */
public class PublishBBSActivity extends BaseActivity implements PublishPhotoAdapter.OpSelectPhoto {

    public static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Forum categories by code (forumCategory / categoryId 1 to 4), named as in menu_bbs_add.
     */
    public static final Map<Integer, String> BBS_TYPES;

    static {
        HashMap<Integer, String> types = new HashMap<>();
        types.put(1, "党建问答");
        types.put(2, "党建杂谈");
        types.put(3, "支部工作");
        types.put(4, "其他");
        BBS_TYPES = Collections.unmodifiableMap(types);
    }

    private static final int MAX_CONTENT_LENGTH = 500;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.publish_bbs_content)
    EditText mContent;
    @BindView(R.id.publish_bbs_use_nickname)
    CheckBox mUseNickname;
    @BindView(R.id.publish_bbs_photos)
    RecyclerView mPhotoList;

    private int type;
    private ForumModel forumModel;
    private FileModel fileModel;
    private PhotoSelector photoSelector;
    private PublishPhotoAdapter photoAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_publish_bbs;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        forumModel = new ForumModel();
        fileModel = new FileModel();
        photoSelector = new PhotoSelector(this);
        initToolBar();
        initPhotos();
    }

    @Override
    public void onDestroy() {
        forumModel.cancel();
        fileModel.cancel();
        super.onDestroy();
    }

    /**
     * The upload tile asks for a picture; one is taken or picked at a time.
     */
    @Override
    public void selectPhoto(int max) {
        photoSelector.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case PhotoSelector.REQUEST_CODE_CAMERA:
                // The camera returns no uri; the selector knows where the photo went.
                if (photoSelector.getFileUri() != null) {
                    disposeFile(photoSelector.getFileUri());
                }
                break;
            case PhotoSelector.REQUEST_CODE_FOR_IMAGE:
                if (data != null && data.getData() != null) {
                    disposeFile(data.getData());
                }
                break;
        }
    }

    @OnClick(R.id.publish_bbs_btn)
    public void publish() {
        String content = MyStringUtil.filterCharToNormal(mContent.getText().toString().trim());
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(mCtx, "请输入内容");
            return;
        }
        if (content.length() > MAX_CONTENT_LENGTH) {
            ToastUtil.textToast(mCtx, "字数超过限制");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要发布吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> saveForum(content));
        builder.show();
    }

    private void saveForum(String content) {
        ForumPublish forumPublish = new ForumPublish();
        forumPublish.setCategoryId(String.valueOf(type));
        forumPublish.setContent(content);
        forumPublish.setUseNickName(mUseNickname.isChecked());
        List<ForumImage> images = new ArrayList<>();
        for (PhotoInfo photo : photoAdapter.getPhotoData()) {
            ForumImage image = new ForumImage();
            // Only the part from "/upload" on is stored, e.g. ".../upload/a.jpg" becomes
            // "/upload/a.jpg".
            String path = photo.getImagePath();
            image.setImagePath(path.substring(path.indexOf("/upload")));
            images.add(image);
        }
        forumPublish.setForumImageList(images);

        showProgress("发布中...");
        forumModel.saveForum(forumPublish, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(mCtx, "发布成功");
                // PioneerBBSActivity reloads its list on RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void initPhotos() {
        mPhotoList.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PublishPhotoAdapter(this);
        photoAdapter.setOpSelectPhoto(this);
        mPhotoList.setAdapter(photoAdapter);
        // Starts with only the upload tile.
        photoAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Files over 2 MB are compressed to about 2 MB before the upload.
     */
    private void disposeFile(Uri uri) {
        try {
            String path = FileUtil.getFilePath(getContentResolver(), uri);
            File file = new File(path);
            showProgress("上传中...");
            if (file.length() > 2 * 1024 * 1024) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                String tiny = FileUtil.getTiny();
                options.outfile = TextUtils.isEmpty(tiny) ? FileUtil.getAppRootDir() : tiny;
                options.size = 2 * 1024;
                options.quality = 100;
                Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (!isSuccess || outfile == null) {
                            dismiss();
                            return;
                        }
                        uploadFile(new File(outfile));
                    }
                });
            } else {
                uploadFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    private void uploadFile(File file) {
        fileModel.uploadFile(file, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                PhotoInfo photo = new PhotoInfo();
                photo.setImagePath(result.getResult().getFileRealPath());
                List<PhotoInfo> photos = new ArrayList<>();
                photos.add(photo);
                photoAdapter.addItem(photos);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void initToolBar() {
        mToolbar.setTitle("发布" + BBS_TYPES.get(type));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}

/*
 * Connects FarmerTrainingRecordAddActivity's 29 view fields to its layout and routes the commit
 * button's clicks to the activity's commit method. The constructor reads every field from one root
 * view and keeps the commit view. unbind later clears the fields, then removes that listener.
 * target is the shared state: it is non-null while bound and is nulled as the first step of
 * unbinding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Looks up every bound view of the training record form and attaches commit() to the
 * farmer_add_commit button. unbind() undoes both.
 */
public class FarmerTrainingRecordAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; unbind reads it into a local and nulls it before touching
   * the fields.
   */
  private FarmerTrainingRecordAddActivity target;

  /**
   * The only view given a listener, so it is the only one unbind must remember beyond the fields.
   */
  private View commitView;

  @UiThread
  public FarmerTrainingRecordAddActivity_ViewBinding(FarmerTrainingRecordAddActivity target) {
    // The window's decor view is the lookup root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerTrainingRecordAddActivity_ViewBinding(final FarmerTrainingRecordAddActivity target,
      View source) {
    this.target = target;

    // Reused only for the commit button, the one lookup that is needed outside a field.
    View view;
    // A missing view or a view of the wrong type fails here, naming the field in the message.
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.farmer_add_photo_count, "field 'mPhotoCount'", TextView.class);
    target.mLayoutCourseType = Utils.findRequiredViewAsType(source, R.id.farmer_add_course_type, "field 'mLayoutCourseType'", LinearLayout.class);
    target.mCourseTypeText = Utils.findRequiredViewAsType(source, R.id.farmer_add_course_type_text, "field 'mCourseTypeText'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.farmer_add_subject, "field 'mSubject'", EditText.class);
    target.mLayoutStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_add_study_time, "field 'mLayoutStudyTime'", LinearLayout.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_add_study_time_text, "field 'mStudyTime'", TextView.class);
    target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.farmer_add_headmaster, "field 'mHeadmaster'", EditText.class);
    target.mVicePresident = Utils.findRequiredViewAsType(source, R.id.farmer_add_vice_president, "field 'mVicePresident'", EditText.class);
    target.mTeacherInCharge = Utils.findRequiredViewAsType(source, R.id.farmer_add_teacher_in_charge, "field 'mTeacherInCharge'", EditText.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.farmer_add_teacher, "field 'mTeacher'", EditText.class);
    target.mProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.farmer_add_professional_title, "field 'mProfessionalTitle'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.farmer_add_count, "field 'mCount'", EditText.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.farmer_add_content, "field 'mTextContent'", EditText.class);
    target.mTextAdvice = Utils.findRequiredViewAsType(source, R.id.farmer_add_advice, "field 'mTextAdvice'", EditText.class);
    // This view serves both a field and a click method, so it is found untyped first and its
    // description names both; the type check follows separately.
    view = Utils.findRequiredView(source, R.id.farmer_add_commit, "field 'mBtnCommit' and method 'commit'");
    // castView fails unless the view found above is a Button.
    target.mBtnCommit = Utils.castView(view, R.id.farmer_add_commit, "field 'mBtnCommit'", Button.class);
    // Kept so that unbind can detach the click listener later.
    commitView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts at most one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so the listener can call back into the activity.
        target.commit();
      }
    });
    // From here come the toolbar, the school type label, then four picture name fields, four
    // upload images and four delete icons, numbered 1 to 4 alike.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.farmer_add_school_type, "field 'mSchoolType'", TextView.class);
    target.mTextName1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_1, "field 'mTextName1'", EditText.class);
    target.mTextName2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_2, "field 'mTextName2'", EditText.class);
    target.mTextName3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_3, "field 'mTextName3'", EditText.class);
    target.mTextName4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_4, "field 'mTextName4'", EditText.class);
    // The upload images and delete icons get no listeners here; only the commit button is wired by
    // this class.
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_3, "field 'mImage3'", ImageView.class);
    target.mImage4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_4, "field 'mImage4'", ImageView.class);
    target.mDelete1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_picture_1, "field 'mDelete1'", ImageView.class);
    target.mDelete2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_picture_2, "field 'mDelete2'", ImageView.class);
    target.mDelete3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_picture_3, "field 'mDelete3'", ImageView.class);
    target.mDelete4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_picture_4, "field 'mDelete4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    FarmerTrainingRecordAddActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so by the time the fields are cleared this binding is already marked as
    // cleared.
    this.target = null;

    // All 29 fields are set back to null, matching each lookup in the constructor, so the activity
    // no longer holds its views.
    target.mPhotoCount = null;
    target.mLayoutCourseType = null;
    target.mCourseTypeText = null;
    target.mSubject = null;
    target.mLayoutStudyTime = null;
    target.mStudyTime = null;
    target.mHeadmaster = null;
    target.mVicePresident = null;
    target.mTeacherInCharge = null;
    target.mTeacher = null;
    target.mProfessionalTitle = null;
    target.mCount = null;
    target.mTextContent = null;
    target.mTextAdvice = null;
    // The field no longer points to the commit button, but commitView still does until its
    // listener is removed below.
    target.mBtnCommit = null;
    target.mToolbar = null;
    target.mSchoolType = null;
    target.mTextName1 = null;
    target.mTextName2 = null;
    target.mTextName3 = null;
    target.mTextName4 = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mImage4 = null;
    target.mDelete1 = null;
    target.mDelete2 = null;
    target.mDelete3 = null;
    target.mDelete4 = null;

    // Detaching the listener stops the view from still holding on to the activity.
    commitView.setOnClickListener(null);
    // Dropping commitView releases the last view this binding held.
    commitView = null;
  }
}

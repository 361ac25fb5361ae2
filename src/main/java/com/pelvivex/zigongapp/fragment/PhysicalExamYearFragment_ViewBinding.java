/*
 * Binds the year report fragment's twelve views to its fields and clears them through
 * ButterKnife's Unbinder. The constructor writes each lookup result straight into
 * PhysicalExamYearFragment's package-visible fields, and unbind nulls the same twelve fields.
 * Binding must happen before the fragment's initView, which writes mYear and sets a listener on
 * mLayoutYear.
 */
package com.pelvivex.zigongapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PhysicalExamYearFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards signals that the bindings are gone.
   */
  private PhysicalExamYearFragment target;

  public PhysicalExamYearFragment_ViewBinding(PhysicalExamYearFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is not of the stated class, so binding fails at once instead of leaving null fields.
    target.mLayoutYear = Utils.findRequiredViewAsType(source, R.id.physical_exam_check_layout, "field 'mLayoutYear'", LinearLayout.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.physical_exam_check_layout_text, "field 'mYear'", TextView.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.physical_exam_org_name, "field 'mOrgName'", TextView.class);
    target.mResponseUsername = Utils.findRequiredViewAsType(source, R.id.physical_exam_response_user_name, "field 'mResponseUsername'", TextView.class);
    target.deptSectary = Utils.findRequiredViewAsType(source, R.id.physical_exam_dept_sectary, "field 'deptSectary'", TextView.class);
    target.deptSectary2 = Utils.findRequiredViewAsType(source, R.id.physical_exam_dept_sectary_2, "field 'deptSectary2'", TextView.class);
    target.mSymptom = Utils.findRequiredViewAsType(source, R.id.physical_exam_symptom, "field 'mSymptom'", TextView.class);
    target.mDiagnoseScore = Utils.findRequiredViewAsType(source, R.id.physical_exam_diagnose_result_score, "field 'mDiagnoseScore'", TextView.class);
    target.mDiagnoseText = Utils.findRequiredViewAsType(source, R.id.physical_exam_diagnose_result_text, "field 'mDiagnoseText'", TextView.class);
    target.mTreatmentMeasures = Utils.findRequiredViewAsType(source, R.id.physical_exam_treatment_measures, "field 'mTreatmentMeasures'", TextView.class);
    target.mTreatmentPeriod = Utils.findRequiredViewAsType(source, R.id.physical_exam_treatment_period, "field 'mTreatmentPeriod'", TextView.class);
    target.mTreatmentResponse = Utils.findRequiredViewAsType(source, R.id.physical_exam_treatment_response, "field 'mTreatmentResponse'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalExamYearFragment target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old views; they stay null until a new
    // binding assigns them.
    target.mLayoutYear = null;
    target.mYear = null;
    target.mOrgName = null;
    target.mResponseUsername = null;
    target.deptSectary = null;
    target.deptSectary2 = null;
    target.mSymptom = null;
    target.mDiagnoseScore = null;
    target.mDiagnoseText = null;
    target.mTreatmentMeasures = null;
    target.mTreatmentPeriod = null;
    target.mTreatmentResponse = null;
  }
}

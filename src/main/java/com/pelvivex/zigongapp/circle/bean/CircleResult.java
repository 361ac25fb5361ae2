/*
 * Wraps one CircleList under the field name momentList, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.circle.bean;

public class CircleResult {

  private CircleList momentList;

  public CircleList getMomentList() {
    return momentList;
  }

  public void setMomentList(CircleList momentList) {
    this.momentList = momentList;
  }
}

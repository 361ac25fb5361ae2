/*
 * Deletes comments on the post detail screen. deleteComment sends the request through CircleModel,
 * and on success it tells the view to remove the comment with the same id. recycle clears the view
 * reference, so a response that arrives afterwards changes nothing on screen.
 */
package com.pelvivex.zigongapp.circle.mvp.presenter;

import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleDetailContract;
import com.pelvivex.zigongapp.circle.mvp.modle.CircleModel;
import com.pelvivex.zigongapp.entity.EmptyEntity;

public class CircleDetailPresenterImpl implements CircleDetailContract.CircleDetailPresenter {

    private CircleModel circleModel = new CircleModel();
    private CircleDetailContract.View view;

    public CircleDetailPresenterImpl(CircleDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void recycle() {
        view = null;
    }

    @Override
    public void deleteComment(final long commentId) {
        circleModel.deleteCircleComment(commentId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity redepartmentResult) {
                if (view != null) {
                    view.update2DeleteComment(commentId);
                }
            }
        });
    }
}

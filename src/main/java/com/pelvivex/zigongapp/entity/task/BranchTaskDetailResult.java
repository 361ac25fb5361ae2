/*
 * Pairs one BranchTask entity with one BranchTaskExecute progress object; each stays null until
 * its setter runs, so check both before use.
 */
package com.pelvivex.zigongapp.entity.task;

public class BranchTaskDetailResult {

    private BranchTask entity;
    private BranchTaskExecute progress;

    public BranchTask getEntity() {
        return entity;
    }

    public void setEntity(BranchTask entity) {
        this.entity = entity;
    }

    public BranchTaskExecute getProgress() {
        return progress;
    }

    public void setProgress(BranchTaskExecute progress) {
        this.progress = progress;
    }
}

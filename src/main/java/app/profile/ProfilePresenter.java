package app.profile;

import mvp.BasePresenter;

import java.io.File;

/**
 * Pushes edited user and branch fields, and uploaded images, to the server.
 */
public interface ProfilePresenter extends BasePresenter {
    // for user/branch update
    void updateUserInfo();

    void updateBranchInfo();

    /**
     * for upload
     *
     * @param file file
     * @param type 1->branch, 2->user (also stored on the user model), others->user
     */
    void uploadImage(File file, int type);
}

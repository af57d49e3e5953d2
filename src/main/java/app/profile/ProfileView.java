/*
 * View contract adding a callback for a finished image upload.
 */
package app.profile;

import mvp.BaseView;

import java.io.File;

public interface ProfileView extends BaseView {
    void onImageUploaded(File file, int type);
}

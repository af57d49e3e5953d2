/*
 * Presenters expose only start, and views receive them through BaseView.setPresenter.
 */
package mvp;

/** A screen's presenter: the view makes it with itself, the presenter hands itself back. */
public interface BasePresenter {
    void start();
}

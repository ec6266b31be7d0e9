/*
 * Stores a single view reference: attachView replaces any earlier one, and work that finishes
 * after detachView gets null from getView.
 */
package base;

/**
 * Holds the view a presenter reports to; getView is null once the view is detached.
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}

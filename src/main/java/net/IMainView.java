/*
 * Groups the view callback interface that presenters use to report success or error.
 */
package net;

/**
 * MVP视图回调接口
 */
public class IMainView {

    public interface IMainShow {
        void onSuccess(Object msg);

        void onError(String msg);
    }

}

// Stand-in for the Fyber Marketplace SDK's load callback, which no registry here serves: passes
// a content load's outcome to the runnable's listener.
package a.a.a.a.a;

public class AdLoadCallback {

    private final AdLoadRunnable runnable;

    public AdLoadCallback(AdLoadRunnable runnable) {
        this.runnable = runnable;
    }

    public void onLoaded() {
        runnable.loadListener.onAdLoaded(runnable.unitController);
    }

    public void onLoadFailed(String reason) {
        runnable.loadListener.onAdLoadFailed(reason);
    }
}

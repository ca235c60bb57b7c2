/*
 * Application-scoped view model base. Subclasses implement loadData, which takes a flag that
 * separates a refresh from a further load.
 */
package app.list;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class LoadableViewModel extends AndroidViewModel {
    public LoadableViewModel(Application application) {
        super(application);
    }
    public abstract void loadData(boolean isRefresh);
}

package app.wheel;

import android.view.View;

/**
 * Предоставляет доступ к представлению.
 */
public interface ViewProvider {

    /**
     * Returns the view that the implementer represents.
     */
    View getView();
}

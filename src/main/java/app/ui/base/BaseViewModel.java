package app.ui.base;

import androidx.lifecycle.ViewModel;

/**
 * Empty subclass; the view models shown here extend ViewModel directly instead.
 */
public class BaseViewModel extends ViewModel {
}

package app.ui.base;

import b.o.x;

/**
 * Empty subclass; the view models shown here extend x directly instead.
 */
public class BaseViewModel extends x {
}

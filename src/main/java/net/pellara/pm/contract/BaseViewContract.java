/*
 * Adds nothing to LoadView; it serves as BaseContract's view type.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;

public interface BaseViewContract extends LoadView {
}

/*
 * Supplies QRCodeScanActivity with a QrcodeDecodePresenter. injectMembers refuses a null activity
 * and then asks MvpBaseActivityInjector to pull one presenter from the provider and assign it to
 * both of the activity's presenter fields.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.QrcodeDecodePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class QRCodeScanActivityInjector implements MembersInjector<QRCodeScanActivity> {
    private final Provider<QrcodeDecodePresenter> presenterProvider;

    public QRCodeScanActivityInjector(Provider<QrcodeDecodePresenter> presenterProvider) {
        // This check runs only with assertions enabled; a null provider otherwise fails at
        // injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QRCodeScanActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<QRCodeScanActivity> create(Provider<QrcodeDecodePresenter> presenterProvider) {
        return new QRCodeScanActivityInjector(presenterProvider);
    }

}

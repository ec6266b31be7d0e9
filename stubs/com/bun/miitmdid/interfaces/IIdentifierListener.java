// Stand-in for the device-identifier (OAID) SDK's result listener (device service: plain stand-in).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}

// Stand-in for the device-identifier (OAID) SDK's IdSupplier (device service: plain stand-in).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}

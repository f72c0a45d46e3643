package aidl.remote.api;

import android.os.IInterface;

/**
 * A remote interface of the SDK's helper services; it carries no calls of its own here.
 */
public interface ISecondaryInterface extends IInterface {
}

package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's share-result callback (the QQ SDK is not served by the registries
 * here). Nothing in this module calls it back, so it declares no members.
 */
public interface IUiListener {
}

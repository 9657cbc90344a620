/*
 * Stand-in for com.heytap.service.accountsdk.IStatistics, the vendor account SDK's statistics
 * hook (a vendor package that no registry serves and the tree does not hold). The MSP
 * AccountConfig only carries it; no caller reports through it, so it has no members.
 */
package com.heytap.service.accountsdk;

public interface IStatistics {
}

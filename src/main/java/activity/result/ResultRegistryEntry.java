/*
 * Mutable holder pairing a request code with its observer and contract.
 */
package activity.result;

import contracts.ResultContractBase;
import contracts.ResultObserver;

public final class ResultRegistryEntry {
    public ResultObserver observer;
    public int requestCode;
    public ResultContractBase contract;
}

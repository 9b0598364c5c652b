/*
 * Result callback of SamsungHealthHelper (the Samsung Health SDK is a vendor library no registry
 * serves): the result code of one write, 0 when written.
 */
package unnamed;

public interface SamsungHealthCallback {

    void onResult(int resultCode);
}

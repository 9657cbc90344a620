/*
 * Holds two CipherState objects in an order that swap can exchange in place.
 */
package noise;

import cipher.CipherState;

public class CipherStatePair {

    public CipherState firstCs;
    public CipherState secondCs;

    public CipherStatePair(CipherState csA, CipherState csB) {
        this.firstCs = csA;
        this.secondCs = csB;
    }

    public CipherState getFirst() {
        return firstCs;
    }
    public CipherState getSecond() {
        return secondCs;
    }

    /**
     * Afterwards getFirst returns the former second state and getSecond the former first.
     */
    public void swap() {
        CipherState temp = firstCs;
        firstCs = secondCs;
        secondCs = temp;
    }
}

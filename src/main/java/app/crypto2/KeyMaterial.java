/*
 * Plain mutable carrier for the byte arrays, names and mode of one key operation. Every value is a
 * public field with a matching getter and setter. None of them checks or copies anything, so
 * arrays are shared by reference between whoever sets them and whoever reads them.
 */
package app.crypto2;

public class KeyMaterial {

    public byte[] input;

    public byte[] output;

    public String alias;

    public String provider;

    public byte[] privateKey;

    public byte[] publicKey;

    public String algorithmName;

    /**
     * Stays 0 until setMode is called; this class gives no meaning to any value.
     */
    public int mode = 0;

    public byte[] getOutput() {
        return output;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public String getAlias() {
        return alias;
    }

    public int getMode() {
        return mode;
    }

    public String getProvider() {
        return provider;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public byte[] getInput() {
        return input;
    }

    /**
     * Stores the reference as given, so passing null clears the output.
     */
    public void setOutput(byte[] output) {
        this.output = output;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public void setPrivateKey(byte[] privateKey) {
        this.privateKey = privateKey;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public void setInput(byte[] input) {
        this.input = input;
    }
}

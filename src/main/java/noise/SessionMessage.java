/*
 * Carries one encrypted message (cipher text, IV, auth tag, nonce and time) and converts it to and
 * from CBOR bytes and JSON text. Both formats use the same keys. Each writer omits a field left at
 * its unset marker, and each reader leaves a missing key at that marker, so absent fields stay
 * absent across a round trip. CBOR stores byte fields raw, while JSON stores them as Base64 text.
 */
package noise;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import cbor.CborBytes;
import cbor.CborException;
import cbor.CborMap;
import cbor.CborNumber;
import util.Base64Codec;

public class SessionMessage {

    /**
     * The casts require nonce to decode as an Integer, time as a Long and the byte fields as
     * CborBytes; any other type fails with ClassCastException.
     */
    public static SessionMessage fromBytes(byte[] bytes) throws CborException {

        SessionMessage msg = new SessionMessage();
        CborMap map = CborMap.decode(bytes);
        if (map.containsKey("nonce")) {
            msg.setNonce((Integer) ((CborNumber) map.get("nonce")).getValue());
        }
        if (map.containsKey("iv")) {
            msg.setIv(((CborBytes) map.get("iv")).getBytes());
        }
        if (map.containsKey("time")) {
            msg.setTime((Long) ((CborNumber) map.get("time")).getValue());
        }
        if (map.containsKey("cipher")) {
            msg.setCipher(((CborBytes) map.get("cipher")).getBytes());
        }
        if (map.containsKey("auth_tag")) {
            msg.setAuthTag(((CborBytes) map.get("auth_tag")).getBytes());
        }
        return msg;
    }

    public static SessionMessage fromJson(@NonNull String s) throws JSONException {

        SessionMessage msg = new SessionMessage();
        JSONObject obj = new JSONObject(s);
        // optInt and optLong return -1 for a missing key and optString returns an empty string, so
        // a missing key and an explicit -1 or empty value are both treated as absent.
        int nonce = obj.optInt("nonce", -1);
        String ivStr = obj.optString("iv");
        long time = obj.optLong("time", -1);
        String cipherStr = obj.optString("cipher");
        String authTagStr = obj.optString("auth_tag");
        if (nonce != -1) {
            msg.setNonce(nonce);
        }
        if (!ivStr.isEmpty()) {
            msg.setIv(Base64Codec.decode(ivStr));
        }
        if (time != -1) {
            msg.setTime(time);
        }
        if (!cipherStr.isEmpty()) {
            msg.setCipher(Base64Codec.decode(cipherStr));
        }
        if (!authTagStr.isEmpty()) {
            msg.setAuthTag(Base64Codec.decode(authTagStr));
        }
        return msg;
    }

    /**
     * Unset markers are null for the byte arrays and -1 for nonce and time; a real nonce or time
     * of -1 is therefore never written by toBytes or toJson.
     */
    public byte[] cipher = null; // encrypted data
    public byte[] iv = null;
    public byte[] authTag = null;
    public int nonce = -1;
    public long time = -1L;

    public SessionMessage() {
    }

    public byte[] getCipher() {
        return cipher;
    }
    public byte[] getIv() {
        return iv;
    }
    public int getNonce() {
        return nonce;
    }
    public long getTime() {
        return time;
    }

    public void setAuthTag(byte[] authTag) {
        this.authTag = authTag;
    }
    public void setCipher(byte[] cipher) {
        this.cipher = cipher;
    }
    public void setIv(byte[] iv) {
        this.iv = iv;
    }
    public void setNonce(int nonce) {
        this.nonce = nonce;
    }
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Builds a CBOR map with only the set fields, so a message with nothing set encodes as an
     * empty map.
     */
    public byte[] toBytes() { // CBOR

        CborMap obj = CborMap.create();
        if (nonce != -1) {
            obj.put("nonce", CborNumber.of(nonce));
        }
        if (iv != null) {
            obj.put("iv", CborBytes.of(iv));
        }
        if (time != -1) {
            obj.put("time", CborNumber.of(time));
        }
        if (cipher != null) {
            obj.put("cipher", CborBytes.of(cipher));
        }
        if (authTag != null) {
            obj.put("auth_tag", CborBytes.of(authTag));
        }
        return obj.encode();
    }

    /**
     * Same keys and omissions as toBytes, with byte arrays Base64-encoded so fromJson can decode
     * them.
     */
    public String toJson() throws JSONException {

        JSONObject obj = new JSONObject();
        if (nonce != -1) {
            obj.put("nonce", nonce);
        }
        if (iv != null) {
            obj.put("iv", Base64Codec.encode(iv));
        }
        if (time != -1) {
            obj.put("time", time);
        }
        if (cipher != null) {
            obj.put("cipher", Base64Codec.encode(cipher));
        }
        if (authTag != null) {
            obj.put("auth_tag", Base64Codec.encode(authTag));
        }
        return obj.toString();
    }
}

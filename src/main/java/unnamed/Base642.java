/*
 * Converts between byte arrays and standard Base64 text with '=' padding. A static initializer
 * fills two lookup tables once: encodeTable maps each 6-bit value to its alphabet character, and
 * decodeTable maps character codes back to 6-bit values, with -1 marking characters outside the
 * alphabet. encode packs every 3 bytes into 4 characters and pads a final 1- or 2-byte group.
 * decode first squeezes spaces, tabs and line breaks out of its input, then rebuilds bytes from
 * 4-character groups and returns null for any input it rejects.
 */
package unnamed;

public final class Base642 {
    private static final int MASK_7BIT = 128;
    private static final int MASK_6BIT = 64;
    private static final int BITS_PER_GROUP = 24;
    private static final int SHIFT_8 = 8;
    private static final int SHIFT_16 = 16;
    private static final int SHIFT_4 = 4;
    private static final int SIGN_BIT_MASK = -128;
    /**
     * The only character isPad accepts, and the one encode writes in place of missing bytes.
     */
    private static char padChar = '=';
    /**
     * Indexed by character code; its 128 entries cover only ASCII, so isBase64Char checks the
     * range before indexing.
     */
    private static byte[] decodeTable = new byte[128];
    private static char[] encodeTable = new char[64];

    static {
        int i;
        // Every entry starts at -1 so that any code not set below is rejected by isBase64Char.
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte) -1;
        }
        // Uppercase A–Z get 0–25, lowercase 26–51, digits 52–61, '+' 62 and '/' 63; for example
        // 'c' (99) becomes 99 - 97 + 26 = 28.
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        // encodeTable is the inverse of decodeTable: index 0 is 'A', 26 is 'a' and 52 is '0'.
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int i2 = 26;
        i = 0;
        while (i2 <= 51) {
            encodeTable[i2] = (char) (i + 97);
            i2++;
            i++;
        }
        i = 52;
        i2 = 0;
        while (i <= 61) {
            encodeTable[i] = (char) (i2 + 48);
            i++;
            i2++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Moves every non-whitespace char to the front of the same array, keeping their order, and
     * returns how many were kept; chars past that count are leftovers and must be ignored. Null
     * gives 0. For example "TW\nE=" leaves "TWE=" in the first four slots and returns 4.
     */
    private static int removeWhitespace(char[] data) {
        int i;
        int j;
        if (data == null) {
            i = 0;
        } else {
            i = 0;
            char[] chars = data;
            int length = chars.length;
            for (int k = 0; k < length; k++) {
                char c = chars[k];
                if (!isWhitespace(c)) {
                    j = i + 1;
                    data[i] = c;
                } else {
                    j = i;
                }
                i = j;
            }
        }
        return i;
    }

    /**
     * Returns null for null input and "" for empty input. The output holds 4 chars per full 3-byte
     * group, plus 4 more if 1 or 2 bytes remain, so 4 input bytes give 8 chars.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        int lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }
        int i;
        // The bit count mod 24 can only be 0, 8 or 16, meaning 0, 1 or 2 leftover bytes.
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        char[] encodedData = new char[(fewerThan24bits != 0 ? (numberTriplets + 1) * 4 : numberTriplets * 4)];
        int encodedIndex = 0;
        int dataIndex = 0;
        for (i = 0; i < numberTriplets; i++) {
            byte b1 = binaryData[dataIndex];
            byte b2 = binaryData[dataIndex + 1];
            byte b3 = binaryData[dataIndex + 2];
            // b1Low keeps the low 2 bits of b1 and b2Low the low 4 bits of b2; they become the
            // high bits of the second and third output characters.
            byte b2Low = (byte) (b2 & 15);
            byte b1Low = (byte) (b1 & 3);
            // Shifting a negative byte copies its sign bit into the freed high bits, and the XOR
            // clears them so the index stays in 0–63. For byte 0xFF, b1 >> 2 is -1, and ^192
            // leaves 63 after the byte cast, which maps to '/'.
            byte b1Temp = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            byte b2Temp = (b2 & Byte.MIN_VALUE) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            byte b3Temp = (b3 & Byte.MIN_VALUE) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 252);
            int nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[b1Temp];
            encodedIndex = nextIndex + 1;
            encodedData[nextIndex] = encodeTable[b2Temp | ((byte) (b1Low << 4))];
            nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[(byte) (b2Low << 2) | b3Temp];
            encodedIndex = nextIndex + 1;
            // The low 6 bits of b3 form the fourth character on their own.
            encodedData[nextIndex] = encodeTable[b3 & 63];
            dataIndex += 3;
        }
        // One leftover byte gives two characters and two pads: 'M' (77) yields 19 and (1 << 4) =
        // 16, so the result is "TQ==".
        if (fewerThan24bits == 8) {
            byte b1 = binaryData[dataIndex];
            byte b1Low = (byte) (b1 & 3);
            byte b1Temp = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            int nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[b1Temp];
            encodedIndex = nextIndex + 1;
            encodedData[nextIndex] = encodeTable[(byte) (b1Low << 4)];
            nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = padChar;
            encodedData[nextIndex] = padChar;
        } else if (fewerThan24bits == 16) {
            byte b1 = binaryData[dataIndex];
            byte b2 = binaryData[dataIndex + 1];
            byte b2Low = (byte) (b2 & 15);
            byte b1Low = (byte) (b1 & 3);
            byte b1Temp = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            byte b2Temp = (b2 & Byte.MIN_VALUE) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            int nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[b1Temp];
            encodedIndex = nextIndex + 1;
            encodedData[nextIndex] = encodeTable[b2Temp | ((byte) (b1Low << 4))];
            nextIndex = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[(byte) (b2Low << 2)];
            encodedData[nextIndex] = padChar;
        }
        return new String(encodedData);
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Returns null for null input, for a whitespace-free length that is not a multiple of 4, for
     * any char outside the alphabet, and for padding it cannot accept. Empty or whitespace-only
     * input gives an empty array. Only the last 4-char group may carry padding.
     */
    public static byte[] decode(String encoded) {
        byte[] decodedData = null;
        if (encoded == null) {
            return decodedData;
        }
        // toCharArray returns a new array, so compacting it in place leaves the caller's string
        // unchanged.
        char[] base64Data = encoded.toCharArray();
        int len = removeWhitespace(base64Data);
        if (len % 4 != 0) {
            return decodedData;
        }
        int numberQuadruple = len / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        // Sized for full groups only; when the last group is padded, a shorter copy is made below.
        byte[] buffer = new byte[(numberQuadruple * 3)];
        int charIndex = 0;
        int decodedIndex = 0;
        // Decodes every group except the last, and each of these must hold four alphabet chars.
        // The last group is handled after the loop because it alone may hold padding.
        for (int i = 0; i < numberQuadruple - 1; i++) {
            charIndex++;
            char c1 = base64Data[charIndex - 1];
            charIndex++;
            char c2 = base64Data[charIndex - 1];
            charIndex++;
            char c3 = base64Data[charIndex - 1];
            charIndex++;
            char c4 = base64Data[charIndex - 1];
            if (isBase64Char(c1) && isBase64Char(c2) && isBase64Char(c3) && isBase64Char(c4)) {
                byte v1 = decodeTable[c1];
                byte v2 = decodeTable[c2];
                byte v3 = decodeTable[c3];
                byte v4 = decodeTable[c4];
                int nextIndex = decodedIndex + 1;
                // Four 6-bit values spread into three bytes: v1 with the top 2 bits of v2, then
                // the low 4 bits of v2 with the top 4 bits of v3, then the low 2 bits of v3 with
                // v4.
                buffer[decodedIndex] = (byte) ((v1 << 2) | (v2 >> 4));
                decodedIndex = nextIndex + 1;
                buffer[nextIndex] = (byte) ((((byte) (v2 << 4)) & 240) | ((byte) ((v3 >> 2) & 15)));
                nextIndex = decodedIndex + 1;
                buffer[decodedIndex] = (byte) ((v3 << 6) | v4);
                decodedIndex = nextIndex;
            } else {
                return decodedData;
            }
        }
        charIndex++;
        char c1 = base64Data[charIndex - 1];
        charIndex++;
        char c2 = base64Data[charIndex - 1];
        if (!isBase64Char(c1) || !isBase64Char(c2)) {
            return decodedData;
        }
        byte v1 = decodeTable[c1];
        byte v2 = decodeTable[c2];
        charIndex++;
        char c3 = base64Data[charIndex - 1];
        charIndex++;
        char c4 = base64Data[charIndex - 1];
        // With no padding the whole buffer is already the right length and is returned as is.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte v3 = decodeTable[c3];
            byte v4 = decodeTable[c4];
            int nextIndex = decodedIndex + 1;
            buffer[decodedIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            decodedIndex = nextIndex + 1;
            buffer[nextIndex] = (byte) ((((byte) (v2 << 4)) & 240) | ((byte) ((v3 >> 2) & 15)));
            buffer[decodedIndex] = (byte) ((v3 << 6) | v4);
            return buffer;
        } else if (isPad(c3) && isPad(c4)) {
            // With "==" only one byte is encoded, so the low 4 bits of v2 must be zero or the text
            // is refused. For "TQ==", v2 = 16, 16 & 15 = 0, and the byte is (19 << 2) | (16 >> 4)
            // = 77.
            if ((v2 & 15) != 0) {
                return decodedData;
            }
            decodedData = new byte[((numberQuadruple - 1) * 3) + 1];
            System.arraycopy(buffer, 0, decodedData, 0, (numberQuadruple - 1) * 3);
            decodedData[decodedIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            return decodedData;
        } else if (isPad(c3) || !isPad(c4)) {
            return decodedData;
        } else {
            // A single pad means two bytes were encoded, so the low 2 bits of v3 must be zero. For
            // "TWE=", v3 = 4 and 4 & 3 = 0; the bytes are 77 and ((22 << 4) as a byte = 96) | 1 =
            // 97, which is "Ma".
            byte v3 = decodeTable[c3];
            if ((v3 & 3) != 0) {
                return decodedData;
            }
            decodedData = new byte[((numberQuadruple - 1) * 3) + 2];
            System.arraycopy(buffer, 0, decodedData, 0, (numberQuadruple - 1) * 3);
            decodedData[decodedIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            decodedIndex++;
            decodedData[decodedIndex] = (byte) (((byte) (v2 << 4)) | ((byte) ((v3 >> 2) & 15)));
            return decodedData;
        }
    }

    /**
     * Returns whether or not the <code>octect</code> is in base 64
     * alphabet.
     *
     * @param c The value to test
     * @return <code>true</code> if the value is defined in the
     * the base 64 alphabet, <code>false</code> otherwise.
     */

    private static boolean isBase64Char(char c) {
        // The c < 128 check keeps the index inside decodeTable before the table is read.
        return c < 128 && decodeTable[c] != -1;
    }

    private static boolean isPad(char octect) {
        return octect == padChar;
    }
}

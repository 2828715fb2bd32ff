/*
 * Builds fixed strings one entry at a time from two lookup tables, so the text never appears whole
 * as a literal. The table unadjournment holds 26 single-character entries and daltevo holds 11.
 * Every method indexes only into these arrays, and fields and methods share names, which Java
 * tells apart by call syntax. ConfigCrypto reads table entries and the no-argument unadjournment()
 * for its keys and IVs, so reordering or editing either array changes every derived key and breaks
 * decryption of existing data.
 */
package dorvirio;

public abstract class angulating {
    public static final String[] unadjournment = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "_"};
    public static final String[] daltevo = {"p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Every result starts with the same six-entry prefix. i picks one of three suffixes: 0 and 1
     * are matched explicitly, and any other value, negative included, falls through to the last.
     */
    public static String daltevo(int i) { 
        StringBuilder sb = new StringBuilder();
        StringBuilder builder = sb.append(unadjournment[4]).append(daltevo[2]).append(daltevo[2]).append(unadjournment[14]).append(daltevo[2]).append(unadjournment[25]);
        if (i == 0) {
            builder.append(unadjournment[2]).append(unadjournment[14]).append(unadjournment[3]).append(unadjournment[4]);
        } else if (i == 1) {
            builder.append(unadjournment[12]).append(unadjournment[4]).append(daltevo[3]).append(daltevo[3]).append(unadjournment[0]).append(unadjournment[6]).append(unadjournment[4]);
        } else {
            builder.append(unadjournment[4]).append(daltevo[8]).append(unadjournment[2]).append(unadjournment[4]).append(daltevo[0]).append(daltevo[4]).append(unadjournment[8]).append(unadjournment[14]).append(unadjournment[13]);
        }
        // sb and builder are the same StringBuilder, because append returns its receiver, so the
        // suffix appended through builder ends up in sb.
        return sb.toString();
    }

    /**
     * Both branches share a nine-entry prefix and a five-entry tail, and only the three middle
     * entries depend on i: 0 picks one set and every other value picks the other.
     */
    public static String unadjournment(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(unadjournment[3]).append(unadjournment[14]).append(daltevo[7]).append(unadjournment[13]).append(unadjournment[11]).append(unadjournment[14]).append(unadjournment[0]).append(unadjournment[3]).append(unadjournment[25]);
        if (i == 0) sb.append(unadjournment[0]).append(daltevo[0]).append(daltevo[0]);
        else sb.append(daltevo[0]).append(unadjournment[10]).append(unadjournment[6]);
        sb.append(unadjournment[25])
          .append(unadjournment[13])
          .append(unadjournment[0])
          .append(unadjournment[12])
          .append(unadjournment[4]);
        return sb.toString();
    }

    /**
     * Six entries, with no argument, so every call returns the same string.
     */
    public static String daltevo() {
        StringBuilder sb = new StringBuilder();
        sb.append(daltevo[2])
          .append(daltevo[4])
          .append(daltevo[9])
          .append(unadjournment[25])
          .append(unadjournment[2])
          .append(unadjournment[13]);
        return sb.toString();
    }

    /**
     * Fixed string, also used as the cipher key in ConfigCrypto, so the AES key length is set by how
     * many entries this appends.
     */
    public static String unadjournment() {
        StringBuilder sb = new StringBuilder();
        sb.append(unadjournment[0])
          .append(unadjournment[3])
          .append(unadjournment[25])
          .append(unadjournment[2])
          .append(unadjournment[14])
          .append(unadjournment[13])
          .append(unadjournment[5])
          .append(unadjournment[8])
          .append(unadjournment[6])
          .append(unadjournment[25])
          .append(unadjournment[16])
          .append(unadjournment[24])
          .append(unadjournment[24])
          .append(unadjournment[17])
          .append(unadjournment[15])
          .append(unadjournment[16]);
        return sb.toString();
    }

    /**
     * Six entries mixed from both tables, giving the same string on every call.
     */
    public static String drarovex() {
        StringBuilder sb = new StringBuilder();
        sb.append(daltevo[3])
          .append(daltevo[4])
          .append(unadjournment[0])
          .append(daltevo[4])
          .append(daltevo[5])
          .append(daltevo[3]);
        return sb.toString();
    }

    /**
     * Fixed string, used by WaterfallLoader as a map key in the slot report.
     */
    public static String braravo() {
        // Seven entries mixed from both tables; editing any index changes the key under which
        // WaterfallLoader files that value.
        StringBuilder sb = new StringBuilder();
        sb.append(daltevo[7])
          .append(unadjournment[5])
          .append(unadjournment[25])
          .append(daltevo[3])
          .append(unadjournment[14])
          .append(daltevo[2])
          .append(daltevo[4]);
        return sb.toString();
    }

}

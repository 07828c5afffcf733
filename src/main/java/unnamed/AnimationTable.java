/*
 * Maps an integer animation ID to a fixed bundle: a nine-element int array followed by two image
 * file names, the second of which is an empty string for some IDs. getEntries picks the bundle in
 * one switch, appends its three parts to the instance's entries vector, keeps the array in
 * currentData, and returns that same vector. The vector is never cleared, so each successful
 * lookup adds three elements after whatever earlier lookups left. A caller gets exactly one bundle
 * only when the vector was empty before the call, as it is on a new instance from create.
 */
package unnamed;

import java.util.Vector;

/**
 * Instances come from create or the default constructor; either way they start with an empty
 * vector and a null currentData.
 */
public final class AnimationTable {
    /**
     * getEntries returns this same object, so anything a caller changes in the returned vector
     * shows up in later results. Elements come in triples of int[], String, String, in the order
     * they were appended.
     */
    public Vector entries = new Vector();
    /**
     * Holds the array from the latest successful lookup. It is the same object as the first
     * element of that call's triple, so editing one edits the other. It stays null until a known
     * ID is looked up, and an unknown ID leaves it unchanged.
     */
    public int[] currentData;
    
    /**
     * Each call builds a separate table, so two tables never share entries or currentData.
     */
    public static AnimationTable create() {
        return new AnimationTable();
    }
    
    /**
     * A null result means a miss, and nothing is appended in that case. A hit returns the whole
     * accumulated vector, not just the new triple. Example: on a fresh table, getEntries(1702001)
     * gives size 3, with the array at index 0, "Animation02001.png" at 1 and "fight02006.png" at
     * 2. A following getEntries(1711001) gives size 6, with its array at 3, "Animation05001.png"
     * at 4 and "" at 5.
     */
    public final Vector getEntries(int animationID) {
        // Appends the parameter array, the animation image name and a second image name
        // (empty when there is none) to the list; unknown IDs give null.
        switch(animationID){
            // Every case builds a new array, so bundles never share an array. From here through
            // 1710004 the fourth and fifth values are 0x39 and 0x3B. Across the whole table the
            // eighth value is always 0 or 1.
            case 1702001: currentData = new int[]{0x21, 14, 0x19, 0x39, 0x3B, 7, 0xC, 1, -1}; entries.addElement(currentData); entries.addElement("Animation02001.png"); entries.addElement("fight02006.png"); return entries;
            case 1702002: currentData = new int[]{0x21, 0x39, 0x1E, 0x39, 0x3B, 18, 0, 0, -1}; entries.addElement(currentData); entries.addElement("Animation02002.png"); entries.addElement("fight02006.png"); return entries;
            case 1702003: currentData = new int[]{0x1C, 0x1D, 0x1C, 0x39, 0x3B, 8, 8, 1, 0}; entries.addElement(currentData); entries.addElement("Animation02003.png"); entries.addElement("fight02006.png"); return entries;
            // Same image names as 1702003, differing only in the sixth to eighth values, which are
            // all zero here. One image can therefore back several IDs with different parameters.
            case 1702004: currentData = new int[]{0x1C, 0x1D, 0x1C, 0x39, 0x3B, 0, 0, 0, 0}; entries.addElement(currentData); entries.addElement("Animation02003.png"); entries.addElement("fight02006.png"); return entries;
            case 1704001: currentData = new int[]{48, 0x45, 0x26, 0x39, 0x3B, 30, 15, 1, -1}; entries.addElement(currentData); entries.addElement("Animation04001.png"); entries.addElement("fight03006.png"); return entries;
            // From 1705001 to 1705004 the second name is empty even though the fourth and fifth
            // values are still 0x39 and 0x3B. An empty second name is therefore not tied to the
            // zero pair used in the 1711 block.
            case 1705001: currentData = new int[]{0x18, 116, 0x40, 0x39, 0x3B, 22, 50, 0, -103}; entries.addElement(currentData); entries.addElement("Animation06001.png"); entries.addElement(""); return entries;
            case 1705002: currentData = new int[]{0x19, 88, 0x53, 0x39, 0x3B, 11, 68, 0, -103}; entries.addElement(currentData); entries.addElement("Animation06002.png"); entries.addElement(""); return entries;
            case 1705003: currentData = new int[]{0x36, 0xAB, 0x46, 0x39, 0x3B, 0x44, 0x2A, 0, -256}; entries.addElement(currentData); entries.addElement("animation06003.png"); entries.addElement(""); return entries;
            case 1705004: currentData = new int[]{0x1D, 0x98, 0x53, 0x39, 0x3B, 51, 0x3D, 0, -78}; entries.addElement(currentData); entries.addElement("animation06004.png"); entries.addElement(""); return entries;
            case 1705009: currentData = new int[]{0x1A, 0x27, 0x37, 0x39, 0x3B, 0x13, 0x1B, 0, -1}; entries.addElement(currentData); entries.addElement("Animation05009.png"); entries.addElement("fight02002.png"); return entries;
            // The ninth value is not a small number here; in several cases it is a large negative
            // int, so readers of it must allow the full int range.
            case 1705010: currentData = new int[]{0x1F, 0x4A, 40, 0x39, 0x3B, 0x25, 0x14, 1, -1241513985}; entries.addElement(currentData); entries.addElement("Animation05010.png"); entries.addElement("fight03002.png"); return entries;
            case 1708001: currentData = new int[]{0x16, 80, 0x3D, 0x39, 0x3B, 40, 0x2E, 1, -2821900}; entries.addElement(currentData); entries.addElement("Animation09001.png"); entries.addElement("fight02006.png"); return entries;
            case 1708002: currentData = new int[]{0x16, 0x49, 0x52, 0x39, 0x3B, 0x15, 60, 1, -2821900}; entries.addElement(currentData); entries.addElement("Animation09002.png"); entries.addElement("fight02006.png"); return entries;
            case 1708003: currentData = new int[]{0x31, 0x3B, 0x54, 0x39, 0x3B, 30, 0x3B, 1, -150}; entries.addElement(currentData); entries.addElement("animation09003.png"); entries.addElement("fight02006.png"); return entries;
            case 1708004: currentData = new int[]{0x22, 0x7C, 0x4F, 0x39, 0x3B, 0x61, 0x3A, 1, -113}; entries.addElement(currentData); entries.addElement("animation09004.png"); entries.addElement("fight02006.png"); return entries;
            case 1709001: currentData = new int[]{0x1A, 0x2E, 0x30, 0x39, 0x3B, 0x1A, 0x1C, 1, -1426128896}; entries.addElement(currentData); entries.addElement("Animation10001.png"); entries.addElement("fight03006.png"); return entries;
            case 1709002: currentData = new int[]{0x25, 0x65, 0x4C, 0x39, 0x3B, 40, 0x36, 1, -1426128896}; entries.addElement(currentData); entries.addElement("Animation10002.png"); entries.addElement("fight03006.png"); return entries;
            case 1709003: currentData = new int[]{0x2A, 0x73, 0x66, 0x39, 0x3B, 0x3F, 0x4F, 1, -5505024}; entries.addElement(currentData); entries.addElement("animation10004.png"); entries.addElement("fight03006.png"); return entries;
            case 1709005: currentData = new int[]{0x27, 0x9A, 0x36, 0x39, 0x3B, 0x4B, 0x1E, 1, -10240}; entries.addElement(currentData); entries.addElement("animation10005.png"); entries.addElement("fight03006.png"); return entries;
            case 1710001: currentData = new int[]{0x1F, 90, 0x36, 0x39, 0x3B, 50, 0x1B, 1, -1430308353}; entries.addElement(currentData); entries.addElement("Animation11001.png"); entries.addElement("fight03002.png"); return entries;
            case 1710002: currentData = new int[]{40, 90, 0x46, 0x39, 0x3B, 50, 0x23, 1, -1430308353}; entries.addElement(currentData); entries.addElement("Animation11002.png"); entries.addElement("fight03002.png"); return entries;
            case 1710003: currentData = new int[]{0x30, 0x8C, 0x49, 0x39, 0x3B, 0x1F, 0x27, 1, -1987841}; entries.addElement(currentData); entries.addElement("Animation11003.png"); entries.addElement("fight03002.png"); return entries;
            case 1710004: currentData = new int[]{50, 120, 0x44, 0x39, 0x3B, 0x39, 0x2A, 1, -86}; entries.addElement(currentData); entries.addElement("animation11004.png"); entries.addElement("fight03002.png"); return entries;
            // Every 1711 entry from here to the end has zero as its fourth and fifth values and an
            // empty second name. Many of them reuse first names found elsewhere in the table, such
            // as 1711012 with Animation02003.png from 1702003.
            case 1711001: currentData = new int[]{0x11, 0x26, 0x25, 0, 0, 0x10, 0x10, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05001.png"); entries.addElement(""); return entries;
            case 1711002: currentData = new int[]{0x17, 40, 0x2C, 0, 0, 20, 0x16, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05002.png"); entries.addElement(""); return entries;
            case 1711003: currentData = new int[]{0x11, 0x27, 0x37, 0, 0, 12, 0x16, 0, -1}; entries.addElement(currentData); entries.addElement("Animation05003.png"); entries.addElement(""); return entries;
            case 1711004: currentData = new int[]{0x1A, 0x37, 0x3A, 0, 0, 50, 0x19, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05004.png"); entries.addElement(""); return entries;
            case 1711005: currentData = new int[]{20, 0x4A, 40, 0, 0, 0x25, 0x14, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05005.png"); entries.addElement(""); return entries;
            case 1711006: currentData = new int[]{20, 0x38, 0x27, 0, 0, 0x1C, 0x13, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05006.png"); entries.addElement(""); return entries;
            case 1711007: currentData = new int[]{20, 0x42, 0x25, 0, 0, 0x21, 0x12, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05007.png"); entries.addElement(""); return entries;
            case 1711008: currentData = new int[]{20, 0x4A, 0x21, 0, 0, 0x24, 0x10, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05008.png"); entries.addElement(""); return entries;
            // Uses the same image as 1711007 and the same second to eighth values; only the first
            // and ninth values differ.
            case 1711009: currentData = new int[]{0x2A, 0x42, 0x25, 0, 0, 0x21, 0x12, 1, 0}; entries.addElement(currentData); entries.addElement("Animation05007.png"); entries.addElement(""); return entries;
            case 1711010: currentData = new int[]{0x2B, 0x27, 0x37, 0, 0, 8, 0x13, 0, -1}; entries.addElement(currentData); entries.addElement("Animation05003.png"); entries.addElement(""); return entries;
            case 1711011: currentData = new int[]{0x2D, 0x17, 0x17, 0, 0, 8, 0x13, 1, 0}; entries.addElement(currentData); entries.addElement("Animation02004.png"); entries.addElement(""); return entries;
            case 1711012: currentData = new int[]{0x26, 0x1D, 0x1C, 0, 0, 6, 12, 1, -1493172225}; entries.addElement(currentData); entries.addElement("Animation02003.png"); entries.addElement(""); return entries;
            case 1711013: currentData = new int[]{0x27, 0x4A, 40, 0, 0, 0x30, 9, 0, -1426063361}; entries.addElement(currentData); entries.addElement("Animation05005.png"); entries.addElement(""); return entries;
            case 1711014: currentData = new int[]{0x25, 0x45, 0x26, 0, 0, 0x18, 0x18, 0, 0}; entries.addElement(currentData); entries.addElement("Animation04001.png"); entries.addElement(""); return entries;
            case 1711015: currentData = new int[]{0x23, 40, 0x2C, 0, 0, 0x10, 0x11, 1, 0}; entries.addElement(currentData); entries.addElement("Animation05002.png"); entries.addElement(""); return entries;
            case 1711016: currentData = new int[]{0x2C, 40, 0x2C, 0, 0, 0x10, 0x11, 1, -1}; entries.addElement(currentData); entries.addElement("Animation05002.png"); entries.addElement(""); return entries;
            case 1711017: currentData = new int[]{0x23, 90, 0x36, 0, 0, 0x22, 15, 0, -16129}; entries.addElement(currentData); entries.addElement("Animation11001.png"); entries.addElement(""); return entries;
            case 1711018: currentData = new int[]{0x27, 0x4A, 40, 0, 0, 0x30, 0x13, 1, -16720897}; entries.addElement(currentData); entries.addElement("Animation05005.png"); entries.addElement(""); return entries;
            case 1711019: currentData = new int[]{0x16, 0x45, 0x26, 0, 0, 30, 0x24, 1, 0}; entries.addElement(currentData); entries.addElement("Animation04001.png"); entries.addElement(""); return entries;
            case 1711020: currentData = new int[]{0x1D, 0x5E, 0x37, 0, 0, 0x2F, 0x1B, 1, -1}; entries.addElement(currentData); entries.addElement("Animation12001.png"); entries.addElement(""); return entries;
            case 1711021: currentData = new int[]{0x1D, 0x2B, 0x2E, 0, 0, 0x15, 0x17, 1, -1}; entries.addElement(currentData); entries.addElement("Animation12002.png"); entries.addElement(""); return entries;
            case 1711022: currentData = new int[]{0x23, 0x49, 0x2D, 0, 0, 0x29, 0x12, 1, -1}; entries.addElement(currentData); entries.addElement("Animation12003.png"); entries.addElement(""); return entries;
            case 1711023: currentData = new int[]{0x1C, 0x2E, 0x30, 0, 0, 0x1F, 0x12, 1, 0}; entries.addElement(currentData); entries.addElement("Animation10001.png"); entries.addElement(""); return entries;
            case 1711024: currentData = new int[]{0x13, 0x39, 0x1E, 0, 0, 0x12, 0x1C, 1, 0}; entries.addElement(currentData); entries.addElement("Animation02002.png"); entries.addElement(""); return entries;
            case 1711025: currentData = new int[]{0x24, 90, 0x46, 0, 0, 0x24, 0x1C, 1, -1}; entries.addElement(currentData); entries.addElement("Animation11002.png"); entries.addElement(""); return entries;
            // This name begins with lowercase "animation", as several others do. Names are
            // appended exactly as written, letter case included.
            case 1711026: currentData = new int[]{0x21, 0x4C, 0x45, 0, 0, 0x27, 0x26, 1, -1}; entries.addElement(currentData); entries.addElement("animation12007.png"); entries.addElement(""); return entries;
        }
        
        // Reached only for IDs with no case, since every case returns. The vector and currentData
        // are left as they were.
        return null;
    }
}

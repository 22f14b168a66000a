/*
 * Builds a section whose content is a 96-bit mask marking revoked indexes after shifting them by
 * an offset, with the first encoded character replaced by a two-character encoding of the adjusted
 * bitInc.
 */
package com.ralrelia.qr.section;

import java.util.ArrayList;
import java.util.List;

import com.ralrelia.qr.util.Codec;

public class BitmaskSection extends Section{
    private List<Integer> indexes = new ArrayList<Integer>();
    //96位标记，被撤销序号对应的位为1；首个字符替换为bitInc
    public BitmaskSection(int bitInc, List<Integer> revoked, int offset) {
        if (offset == 1) { //偏移为1时直接使用原序列
            indexes = revoked;
        } else {
            if ((offset < 0) && (bitInc < 0)) {
                bitInc += 1;
            }

            bitInc += Math.abs(offset);
            for (Integer index : revoked) {
                // Indexes below offset are dropped; a negative index gets one extra step, so with
                // offset -2, index -1 maps to -1 + 2 + 1 = 2.
                if (index < offset) {
                    continue;
                }
                int off = Math.abs(offset);
                if (index < 0) {
                    off += 1;
                }
                indexes.add(index + off);
            }
        }

        StringBuilder sb = new StringBuilder();
        // Index 96 becomes the leftmost character and index 1 the rightmost, so index 0 or
        // anything above 96 never sets a bit.
        for (int i = 96; i > 0; i--) {
            sb.append(indexes.contains(i)?"1":"0");
        }

        content = Codec.encodeBits(sb.toString());
        content = Codec.encodeNumber(bitInc,2) + content.substring(1);
        length = content.length();
    }
}

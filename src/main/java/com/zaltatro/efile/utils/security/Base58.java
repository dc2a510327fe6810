/*
 * Converts bytes to and from Base58 text. The bytes are read as one unsigned big integer, which is
 * divided by 58 again and again to pick characters. Each leading zero byte is written as a leading
 * first-alphabet character so that it survives the round trip.
 */
package com.zaltatro.efile.utils.security;

import java.math.BigInteger;

/**
 * Base58 编码（比特币字母表），结果可直接放进网址和二维码
 */
public class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    public static String encode(byte[] input) {
        if (input == null || input.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        // Signum 1 reads the bytes as unsigned, so a set top bit does not make the number
        // negative.
        BigInteger num = new BigInteger(1, input);
        while (num.signum() > 0) {
            BigInteger[] qr = num.divideAndRemainder(BASE);
            // Digits come out least significant first, which is why the builder is reversed at the
            // end.
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            num = qr[0];
        }
        // Leading zero bytes vanish in the integer, so each one is kept as a first-alphabet
        // character. E.g. {0,0,1} encodes to "2", gains two "1"s, and reverses to "112".
        for (int i = 0; i < input.length && input[i] == 0; i++) sb.append(ALPHABET.charAt(0));
        return sb.reverse().toString();
    }

    /**
     * @throws IllegalArgumentException 含有字母表以外的字符
     */
    public static byte[] decode(String input) {
        if (input == null || input.isEmpty()) return new byte[0];
        BigInteger num = BigInteger.ZERO;
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) throw new IllegalArgumentException("Illegal Base58 character at " + i);
            num = num.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // toByteArray adds a 0 sign byte when the top bit is set, and strip removes it. An all-"1"
        // input gives no value bytes at all; e.g. "1" decodes to {0}.
        byte[] bytes = num.signum() == 0 ? new byte[0] : num.toByteArray();
        int strip = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        int zeros = 0;
        while (zeros < input.length() && input.charAt(zeros) == ALPHABET.charAt(0)) zeros++;
        byte[] out = new byte[zeros + bytes.length - strip];
        System.arraycopy(bytes, strip, out, zeros, bytes.length - strip);
        return out;
    }
}

package com.welrorel.protection.model;

import app.tango.o.TokenCertificates;

import java.util.Arrays;
import java.util.Locale;

public final class ProtectionConfig {
    public final int intValue;
    public final Locale locale;
    public final boolean firstFlag;
    public final boolean fifthFlag;
    public final boolean seventhFlag;
    public final com.welrorel.protection.functional.Maybe<TokenCertificates> obfuscateCode;
    public final Receiver[] receivers;
    public final boolean eighthFlag;
    public final com.welrorel.protection.functional.Maybe<String> fourthText;
    public final boolean secondFlag;
    public final com.welrorel.protection.functional.Maybe<Iterable<SignatureDigest>> entries;
    public final boolean crashReporting;
    public final com.welrorel.protection.functional.Maybe<String> secondText;
    public final com.welrorel.protection.functional.Maybe<String> firstText;
    public final boolean sixthFlag;
    public final boolean strictMode;
    public final com.welrorel.protection.functional.Maybe<Integer> integerValue;
    public final com.welrorel.protection.functional.Maybe<String> thirdText;
    public final com.welrorel.protection.functional.Maybe<Long> longOne;
    // Rolling counters advanced by equals and hashCode; their parity picks the code path,
    // and some parities end in a deliberate exception.
    private static int state = 1;
    public final com.welrorel.protection.functional.Maybe<Long> longTwo;
    private static int shadowState;

    public ProtectionConfig(
            final boolean firstFlag,
            final boolean secondFlag,
            final boolean crashReporting,
            final boolean strictMode,
            final boolean fifthFlag,
            final boolean sixthFlag,
            final boolean seventhFlag,
            final boolean eighthFlag,
            final com.welrorel.protection.functional.Maybe<Iterable<SignatureDigest>> entries,
            final com.welrorel.protection.functional.Maybe<String> firstText,
            final int intValue,
            final com.welrorel.protection.functional.Maybe<String> secondText,
            final Receiver[] receivers,
            final com.welrorel.protection.functional.Maybe<Integer> integerValue,
            final com.welrorel.protection.functional.Maybe<String> thirdText,
            final com.welrorel.protection.functional.Maybe<Long> longOne,
            final com.welrorel.protection.functional.Maybe<Long> longTwo,
            final com.welrorel.protection.functional.Maybe<String> fourthText,
            final Locale locale,
            final com.welrorel.protection.functional.Maybe<TokenCertificates> obfuscateCode) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.crashReporting = crashReporting;
        this.strictMode = strictMode;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.entries = entries;
        this.firstText = firstText;
        this.intValue = intValue;
        this.secondText = secondText;
        this.receivers = receivers;
        this.integerValue = integerValue;
        this.thirdText = thirdText;
        this.longOne = longOne;
        this.longTwo = longTwo;
        this.fourthText = fourthText;
        this.locale = locale;
        this.obfuscateCode = obfuscateCode;
    }

    @Override
    public final boolean equals(final Object obj) {
        int i = state;
        int i1 = ((i ^ 3 | i & 3) << 1) - (3 & ~i | i & ~3);
        shadowState = i1 % 128;
        boolean same;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
            same = this == obj;
        } else {
            same = this == obj;
        }
        if (same) {
            int i2 = i + 11;
            int i3 = i2 - 1;
            int i6 = ((i3 | -1) << 1) - ~i3;
            shadowState = i6 % 128;
            return i6 % 2 == 0;
        }
        if (obj == null) {
            int i2 = state + 62 - 1;
            shadowState = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        int i4 = i & 99;
        int i5 = i4 - ~(i ^ 99 | i4) - 1;
        shadowState = i5 % 128;
        boolean sameClass;
        if (i5 % 2 != 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = obj.getClass();
            int i7 = 6 / 0;
            sameClass = ownClass == otherClass;
        } else {
            sameClass = getClass() == obj.getClass();
        }
        if (!sameClass) {
            int i6 = state + 62 - 1;
            shadowState = i6 % 128;
            int i7 = i6 % 2;
            return false;
        }
        ProtectionConfig protectionConfig = (ProtectionConfig) obj;
        if (this.firstFlag != protectionConfig.firstFlag) {
            int i6 = state;
            int i7 = i6 & 111;
            int i8 = i7 - ~(i6 ^ 111 | i7) - 1;
            shadowState = i8 % 128;
            int i9 = i8 % 2;
            int i10 = i6 & ~31 | ~i6 & 31;
            int i11 = -(-((i6 & 31) << 1));
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            shadowState = i12 % 128;
            int i13 = i12 % 2;
            return false;
        }
        if (this.secondFlag != protectionConfig.secondFlag) {
            int i6 = shadowState;
            int i7 = (i6 ^ 55) + ((i6 & 55) << 1);
            state = i7 % 128;
            int i8 = i7 % 2;
            return false;
        }
        if (this.crashReporting != protectionConfig.crashReporting) {
            int i6 = shadowState;
            int i7 = i6 & 9;
            int i8 = -(-(i6 ^ 9 | i7));
            int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
            state = i9 % 128;
            int i10 = i9 % 2;
            int i11 = i6 & 17;
            int i12 = i6 ^ 17 | i11;
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            state = i13 % 128;
            int i14 = i13 % 2;
            return false;
        }
        if (this.strictMode != protectionConfig.strictMode) {
            int i6 = state;
            int i7 = (i6 & 37) + (i6 | 37);
            int i8 = i7 % 128;
            shadowState = i8;
            int i9 = i7 % 2;
            int i10 = (i8 | 101) << 1;
            int i11 = -(i8 ^ 101);
            int i12 = (i10 & i11) + (i11 | i10);
            state = i12 % 128;
            if (i12 % 2 == 0) {
                // throws NullPointerException
                ((Object) null).hashCode();
            }
            return false;
        }
        if (this.fifthFlag != protectionConfig.fifthFlag) {
            int i8 = shadowState;
            int i9 = i8 & 33;
            int i10 = ((i8 | 33) & ~i9) + (i9 << 1);
            int i11 = i10 % 128;
            state = i11;
            int i12 = i10 % 2;
            int i13 = i11 ^ 123;
            int i14 = (i11 & 123) << 1;
            int i15 = (i13 & i14) + (i13 | i14);
            shadowState = i15 % 128;
            int i16 = i15 % 2;
            return false;
        }
        if (this.sixthFlag != protectionConfig.sixthFlag) {
            int i10 = shadowState;
            int i11 = i10 & 115;
            int i12 = ((i10 ^ 115 | i11) << 1) - ~-(~i11 & (i10 | 115)) - 1;
            state = i12 % 128;
            int i13 = i12 % 2;
            int i14 = i10 & 89;
            int i15 = i14 + (i10 ^ 89 | i14);
            state = i15 % 128;
            if (i15 % 2 == 0) {
                // throws NullPointerException
                ((Object) null).hashCode();
            }
            return false;
        }
        if (this.seventhFlag != protectionConfig.seventhFlag) {
            int i11 = shadowState + 88 - 1;
            state = i11 % 128;
            int i12 = i11 % 2;
            return false;
        }
        if (this.intValue != protectionConfig.intValue) {
            int i11 = state;
            int i12 = (i11 ^ 17) + ((i11 & 17) << 1);
            shadowState = i12 % 128;
            return i12 % 2 != 0;
        }
        if (!this.entries.equals(protectionConfig.entries)) {
            int i12 = state;
            int i13 = i12 & 59;
            int i14 = (i12 | 59) & ~i13;
            int i15 = -(-(i13 << 1));
            int i16 = (i14 & i15) + (i14 | i15);
            int i17 = i16 % 128;
            shadowState = i17;
            boolean result = i16 % 2 != 0;
            i17 += 38;
            int i18 = ~i17 + ((i17 & -1) << 1);
            state = i18 % 128;
            if (i18 % 2 == 0) {
                int i19 = 32 / 0;
            }
            return result;
        }
        if (!this.firstText.equals(protectionConfig.firstText)) {
            int i12 = shadowState;
            int i13 = ((i12 | 4) << 1) - (i12 ^ 4);
            int i14 = ((i13 | -1) << 1) - ~i13;
            int i15 = state = i14 % 128;
            int i16 = i14 % 2;
            int i17 = i15 + 105 - 1;
            int i18 = (i17 & -1) + (i17 | -1);
            shadowState = i18 % 128;
            int i19 = i18 % 2;
            return false;
        }
        if (!this.secondText.equals(protectionConfig.secondText)) {
            int i12 = state + 105;
            int i13 = i12 % 128;
            shadowState = i13;
            int i14 = i12 % 2;
            int i15 = i13 & 41;
            int i16 = i15 + (i13 ^ 41 | i15);
            state = i16 % 128;
            if (i16 % 2 == 0) {
                int i17 = 21 / 0;
            }
            return false;
        }
        if (!Arrays.equals(this.receivers, protectionConfig.receivers)) {
            int i12 = state;
            int i13 = (i12 & 104) + (i12 | 104) - 1;
            shadowState = i13 % 128;
            int i14 = i13 % 2;
            int i15 = i12 + 77 - 1;
            int i16 = ~i15 + ((i15 & -1) << 1);
            shadowState = i16 % 128;
            int i17 = i16 % 2;
            return false;
        }
        if (!this.integerValue.equals(protectionConfig.integerValue)) {
            int i12 = state;
            int i13 = i12 & 77;
            int i14 = ((i12 ^ 77 | i13) << 1) - ((i12 | 77) & ~i13);
            shadowState = i14 % 128;
            return i14 % 2 != 0;
        }
        if (!this.thirdText.equals(protectionConfig.thirdText)) {
            int i12 = state;
            int i13 = i12 & 93;
            int i14 = ((i12 ^ 93 | i13) << 1) - ~-((i12 | 93) & ~i13) - 1;
            shadowState = i14 % 128;
            return i14 % 2 != 0;
        }
        if (!this.longOne.equals(protectionConfig.longOne)) {
            int i12 = shadowState;
            int i13 = (i12 ^ 101) + ((i12 & 101) << 1);
            state = i13 % 128;
            int i14 = i13 % 2;
            int i15 = i12 + 124 - 1;
            state = i15 % 128;
            if (i15 % 2 == 0) {
                int i16 = 84 / 0;
            }
            return false;
        }
        if (!this.longTwo.equals(protectionConfig.longTwo)) {
            int i12 = state;
            int i13 = ((i12 | 7) << 1) - (i12 & ~7 | ~i12 & 7);
            shadowState = i13 % 128;
            int i14 = i13 % 2;
            int i15 = (i12 & 25) + (i12 | 25);
            shadowState = i15 % 128;
            if (i15 % 2 != 0) {
                int i16 = 69 / 0;
            }
            return false;
        }
        if (!this.fourthText.equals(protectionConfig.fourthText)) {
            int i12 = shadowState;
            int i13 = i12 & 9;
            int i14 = -(-(i12 ^ 9 | i13));
            int i15 = (i13 & i14) + (i13 | i14);
            state = i15 % 128;
            int i16 = i15 % 2;
            int i17 = i12 & 7;
            int i18 = (i12 | 7) & ~i17;
            int i19 = -(-(i17 << 1));
            int i20 = ((i18 | i19) << 1) - (i18 ^ i19);
            state = i20 % 128;
            int i21 = i20 % 2;
            return false;
        }
        if (!this.locale.equals(protectionConfig.locale)) {
            int i12 = shadowState;
            int i13 = i12 & 47;
            int i14 = i13 - ~-(-(i12 ^ 47 | i13)) - 1;
            state = i14 % 128;
            return i14 % 2 == 0;
        }
        boolean equals = this.obfuscateCode.equals(protectionConfig.obfuscateCode);
        int i12 = state;
        int i13 = i12 & 77;
        int i14 = ((i12 | 77) & ~i13) + (i13 << 1);
        shadowState = i14 % 128;
        int i15 = i14 % 2;
        return equals;
    }

    @Override
    public final int hashCode() {
        int i = shadowState;
        int i1 = (i ^ 62) + ((i & 62) << 1);
        int i2 = ((i1 | -1) << 1) - ~i1;
        state = i2 % 128;
        boolean firstSet;
        if (i2 % 2 != 0) {
            firstSet = this.firstFlag;
        } else {
            int i4 = 19 / 0;
            firstSet = this.firstFlag;
        }
        int i3;
        if (firstSet) {
            int i4 = i & 91;
            int i5 = i ^ 91 | i4;
            int i6 = (i4 & i5) + (i4 | i5);
            state = i6 % 128;
            int i7 = i6 % 2;
            int i8 = (i ^ 49) + ((i & 49) << 1);
            state = i8 % 128;
            int i9 = i8 % 2;
            i3 = 1;
        } else {
            int i4 = i | 53;
            int i5 = i4 << 1;
            int i6 = -(i4 & ~(i & 53));
            int i7 = (i5 & i6) + (i6 | i5);
            state = i7 % 128;
            int i8 = i7 % 2;
            i3 = 0;
        }
        int i4 = i3 * 31;
        int i5;
        if (!this.secondFlag) {
            int i6 = i & ~43 | ~i & 43;
            int i7 = -(-((i & 43) << 1));
            int i8 = (i6 & i7) + (i7 | i6);
            state = i8 % 128;
            int i9 = i8 % 2;
            i5 = 0;
        } else {
            int i6 = i & 111;
            int i7 = -(-(i ^ 111 | i6));
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            int i9 = i8 % 128;
            state = i9;
            i5 = i8 % 2 != 0 ? 1 : 0;
            int i10 = i9 & 85;
            int i11 = (i9 | 85) & ~i10;
            int i12 = -(-(i10 << 1));
            int i13 = ((i11 | i12) << 1) - (i11 ^ i12);
            shadowState = i13 % 128;
            int i14 = i13 % 2;
        }
        int i6 = -(~(i5 & -1) & (i5 | -1));
        int i7 = (i4 ^ i6) + ((i6 & i4) << 1);
        int i8 = (~i7 + ((i7 & -1) << 1)) * 31;
        int i9;
        if (!this.crashReporting) {
            int i10 = shadowState;
            int i11 = i10 ^ 79;
            int i12 = ((i10 & 79 | i11) << 1) - i11;
            state = i12 % 128;
            int i13 = i12 % 2;
            i9 = 0;
        } else {
            int i10 = state;
            int i11 = (i10 & 119) + (i10 | 119);
            shadowState = i11 % 128;
            int i12 = i11 % 2;
            i9 = 1;
        }
        int i10 = -(-i9);
        int i11 = i8 & i10;
        int i12 = (i11 + (i8 ^ i10 | i11)) * 31;
        int i13;
        if (!this.strictMode) {
            int i14 = shadowState;
            int i15 = ((i14 | 9) << 1) - (i14 ^ 9);
            state = i15 % 128;
            int i16 = i15 % 2;
            i13 = 0;
        } else {
            int i14 = shadowState;
            int i15 = ((i14 | 19) << 1) - (i14 ^ 19);
            state = i15 % 128;
            int i16 = i15 % 2;
            int i17 = i14 + 96;
            int i18 = ~i17 + ((i17 & -1) << 1);
            state = i18 % 128;
            int i19 = i18 % 2;
            i13 = 1;
        }
        int i14 = (i12 | i13) << 1;
        int i15 = -(i13 & ~i12 | ~i13 & i12);
        int i16 = (((i14 | i15) << 1) - (i15 ^ i14)) * 31;
        int i17;
        if (!this.fifthFlag) {
            int i18 = state;
            int i19 = (i18 & 101) - ~(i18 | 101) - 1;
            shadowState = i19 % 128;
            int i20 = i19 % 2;
            i17 = 0;
        } else {
            int i18 = shadowState;
            int i19 = ((i18 ^ 97 | i18 & 97) << 1) - ~-(~i18 & 97 | i18 & ~97) - 1;
            state = i19 % 128;
            i17 = (i19 % 2 == 0 ? 1 : 0) ^ 1;
        }
        int i18 = -(-i17);
        int i19 = ((i16 & i18) + (i18 | i16)) * 31;
        int i20;
        if (!this.sixthFlag) {
            int i21 = state;
            int i22 = (i21 & ~123 | ~i21 & 123) + ((i21 & 123) << 1);
            shadowState = i22 % 128;
            int i23 = i22 % 2;
            i20 = 0;
        } else {
            int i21 = shadowState;
            int i22 = i21 & 95;
            int i23 = i22 + (i21 ^ 95 | i22);
            state = i23 % 128;
            int i24 = i23 % 2;
            i20 = 1;
        }
        int i21 = -(-i20);
        int i22 = i19 & i21;
        int i23 = (i21 | i19) & ~i22;
        int i24 = i22 << 1;
        int i25 = (((i23 | i24) << 1) - (i23 ^ i24)) * 31;
        int i26;
        if (this.seventhFlag) {
            int i27 = state;
            int i28 = i27 & 107;
            int i29 = i28 + (i27 ^ 107 | i28);
            shadowState = i29 % 128;
            int i30 = i29 % 2;
            int i31 = ((i27 ^ 37 | i27 & 37) << 1) - (~i27 & 37 | i27 & ~37);
            shadowState = i31 % 128;
            int i32 = i31 % 2;
            i26 = 1;
        } else {
            int i27 = state;
            int i28 = i27 ^ 1;
            int i29 = (i27 & 1 | i28) << 1;
            int i30 = -i28;
            int i31 = (i29 & i30) + (i29 | i30);
            shadowState = i31 % 128;
            int i32 = i31 % 2;
            i26 = 0;
        }
        int i27 = ((i25 ^ i26) + ((i26 & i25) << 1)) * 31;
        int hashCode = this.entries.hashCode();
        int i28 = ((i27 & hashCode) + (hashCode | i27)) * 31;
        int i29 = -(-this.firstText.hashCode());
        int i30 = i28 & i29;
        int i31 = (i28 ^ i29 | i30) << 1;
        int i32 = -((i29 | i28) & ~i30);
        int i33 = -(-this.intValue);
        int i34 = ((i31 ^ i32) + ((i32 & i31) << 1)) * 31 - ~-(~i33 & -1 | i33 & 0) - 1;
        int i35 = ((i34 & -1) + (i34 | -1)) * 31;
        int i36 = -(-this.secondText.hashCode());
        int i37 = (i35 ^ i36 | i35 & i36) << 1;
        int i38 = -(~i35 & i36 | ~i36 & i35);
        int i39 = (((i37 & i38) + (i38 | i37)) * 31 - ~-(-Arrays.hashCode(this.receivers)) - 1) * 31;
        int i40 = -(-this.integerValue.hashCode());
        int i41 = i39 - ((i40 | -1) & ~(i40 & -1));
        int i42 = ((i41 & -1) + (i41 | -1)) * 31;
        int i43 = -(-this.thirdText.hashCode());
        int i44 = ((i42 & i43) + (i42 | i43)) * 31;
        int hashCode1 = this.longOne.hashCode();
        int i45 = (((i44 | hashCode1) << 1) - (hashCode1 ^ i44)) * 31;
        int hashCode2 = this.longTwo.hashCode();
        int i46 = i45 & hashCode2;
        int i47 = (((i45 ^ hashCode2 | i46) << 1) - ((hashCode2 | i45) & ~i46)) * 31;
        int hashCode3 = this.fourthText.hashCode();
        int i48 = i47 | hashCode3;
        int i49 = i48 << 1;
        int i50 = -(~(hashCode3 & i47) & i48);
        int i51 = ((i49 ^ i50) + ((i50 & i49) << 1)) * 31;
        int i52 = -(-this.locale.hashCode());
        int hashCode4 = this.obfuscateCode.hashCode();
        int i53 = ((i51 ^ i52) + ((i52 & i51) << 1)) * 31 - ((hashCode4 | -1) & ~(hashCode4 & -1)) - 0 - 1;
        int i54 = state;
        int i55 = ((i54 | 71) << 1) - (i54 ^ 71);
        shadowState = i55 % 128;
        if (i55 % 2 != 0) {
            // throws NullPointerException
            ((Object) null).hashCode();
        }
        return i53;
    }
}

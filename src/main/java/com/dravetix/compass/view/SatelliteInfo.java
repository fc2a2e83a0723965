/*
 * Holds one satellite record, made up of svid, type, elevation and azimuth in degrees, cn0DbHz and
 * three status flags, and lets it travel inside an Android Parcel. writeToParcel writes the fields
 * in a fixed order. The Parcel constructor, used by CREATOR, and readFromParcel read them back in
 * exactly that order. Any field added or reordered must change all three places together, or later
 * values will be read from the wrong positions.
 */
package com.dravetix.compass.view;

import android.os.Parcel;
import android.os.Parcelable;

public  class SatelliteInfo implements Parcelable {

        int svid;
        int type;
        float elevationDegrees;
        float azimuthDegrees;
        float cn0DbHz;
        boolean hasAlmanacData;
        boolean hasEphemerisData;
        boolean usedInFix;

        /**
         * Sets only the two angles; every other field keeps its Java default of 0 or false.
         */
        public SatelliteInfo( float elevationDegrees, float azimuthDegrees) {
            this.elevationDegrees = elevationDegrees;
            this.azimuthDegrees = azimuthDegrees;
        }

        public SatelliteInfo(int svid, int type, float elevationDegrees, float azimuthDegrees, float cn0DbHz, boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
            this.svid = svid;
            this.type = type;
            this.elevationDegrees = elevationDegrees;
            this.azimuthDegrees = azimuthDegrees;
            this.cn0DbHz = cn0DbHz;
            this.hasAlmanacData = hasAlmanacData;
            this.hasEphemerisData = hasEphemerisData;
            this.usedInFix = usedInFix;
        }

        public  int getSvid() {
            return svid;
        }

        public  void setSvid(int svid) {
            this.svid = svid;
        }

        public  int getType() {
            return type;
        }

        public  void setType(int type) {
            this.type = type;
        }

        public  float getElevationDegrees() {
            return elevationDegrees;
        }

        public  void setElevationDegrees(float elevationDegrees) {
            this.elevationDegrees = elevationDegrees;
        }

        public  float getAzimuthDegrees() {
            return azimuthDegrees;
        }

        public  void setAzimuthDegrees(float azimuthDegrees) {
            this.azimuthDegrees = azimuthDegrees;
        }

        public  float getCn0DbHz() {
            return cn0DbHz;
        }

        public  void setCn0DbHz(float cn0DbHz) {
            this.cn0DbHz = cn0DbHz;
        }

        public  boolean isHasAlmanacData() {
            return hasAlmanacData;
        }

        public  void setHasAlmanacData(boolean hasAlmanacData) {
            this.hasAlmanacData = hasAlmanacData;
        }

        public  boolean isHasEphemerisData() {
            return hasEphemerisData;
        }

        public  void setHasEphemerisData(boolean hasEphemerisData) {
            this.hasEphemerisData = hasEphemerisData;
        }

        public  boolean isUsedInFix() {
            return usedInFix;
        }

        public  void setUsedInFix(boolean usedInFix) {
            this.usedInFix = usedInFix;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is two ints, then three floats, then the three booleans as one byte each,
            // 1 for true and 0 for false.
            dest.writeInt(this.svid);
            dest.writeInt(this.type);
            dest.writeFloat(this.elevationDegrees);
            dest.writeFloat(this.azimuthDegrees);
            dest.writeFloat(this.cn0DbHz);
            dest.writeByte(this.hasAlmanacData ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasEphemerisData ? (byte) 1 : (byte) 0);
            dest.writeByte(this.usedInFix ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance from a parcel and must consume the fields in the same order
         * as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.svid = source.readInt();
            this.type = source.readInt();
            this.elevationDegrees = source.readFloat();
            this.azimuthDegrees = source.readFloat();
            this.cn0DbHz = source.readFloat();
            // Any non-zero byte reads as true, matching the 1/0 encoding in writeToParcel.
            this.hasAlmanacData = source.readByte() != 0;
            this.hasEphemerisData = source.readByte() != 0;
            this.usedInFix = source.readByte() != 0;
        }

        /**
         * Builds a new instance from a parcel using the same read order as readFromParcel.
         */
        protected SatelliteInfo(Parcel in) {
            this.svid = in.readInt();
            this.type = in.readInt();
            this.elevationDegrees = in.readFloat();
            this.azimuthDegrees = in.readFloat();
            this.cn0DbHz = in.readFloat();
            this.hasAlmanacData = in.readByte() != 0;
            this.hasEphemerisData = in.readByte() != 0;
            this.usedInFix = in.readByte() != 0;
        }

        /**
         * The Parcelable factory that Android looks up; it creates instances through the Parcel
         * constructor.
         */
        public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
            @Override
            public SatelliteInfo createFromParcel(Parcel source) {
                return new SatelliteInfo(source);
            }

            @Override
            public SatelliteInfo[] newArray(int size) {
                // Returns an array of the requested size with every slot left null.
                return new SatelliteInfo[size];
            }
        };
    }

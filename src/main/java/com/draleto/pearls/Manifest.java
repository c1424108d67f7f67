package com.draleto.pearls;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * This is generated from the app manifest, so change the name there, not here.
         */
        public static final String PAYMENT_BROADCAST_PERMISSION="com.draleto.pearls.PAYMENT_BROADCAST_PERMISSION";
    }
}

package com.github.tartaricacid.touhoulittlemaid.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the maid mod's marker of an extension class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LittleMaidExtension {
}

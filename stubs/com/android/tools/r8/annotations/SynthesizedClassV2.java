// Stand-in: R8 writes this annotation into its output to mark the classes it synthesizes
// (the $_CC companions); no package ships it, so it is declared here for the build.
package com.android.tools.r8.annotations;

public @interface SynthesizedClassV2
{
    int kind();
    String versionHash();
}

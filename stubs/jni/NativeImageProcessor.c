/* Stand-in for the photo-filter library's native part: ImageEdit_Activity loads this library, and
 * the Java stand-ins in stubs/java/c/j/a do the pixel work, so it holds nothing. */

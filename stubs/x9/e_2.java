package x9;

/** The code's minified name for kotlin.io.FilesKt__FileTreeWalkKt: only a superclass here, with no members in use. */
class e_2 {
}

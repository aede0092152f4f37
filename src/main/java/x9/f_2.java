package x9;

import aa.m_2;

import ja.g_2;

import java.io.File;

/**
 * Works on the file's name only, not on its path.
 */
class f_2 extends e_2 {
    public static String a(File file) {
        m_2.f(file, "<this>");
        String name = file.getName();
        m_2.e(name, "name");
        return g_2.b0(name, '.', "");
    }
}

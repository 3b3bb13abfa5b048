// Stand-in for the game's particle render sheets.
package net.minecraft;

public enum class_3999 { field_17829 }

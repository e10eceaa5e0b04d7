// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two of Minecraft's many formatting codes.
     */
    GREEN("\u00a7a"), RESET("\u00a7r");

    private final String code;

    ChatFormatting(String code) {
        this.code = code;
    }

    @Override
    public String toString() { return code; }
}

// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;
    private long gameTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46468_() {
        return gameTime;
    }

    /** The host's clock: the game counts it up one tick at a time. */
    public void setGameTime(long ticks) {
        gameTime = ticks;
    }
}

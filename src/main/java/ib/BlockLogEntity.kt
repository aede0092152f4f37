package ib

import app.block.BlockEntity
import java.util.Date

/** One row of the BlockLogEntity table: a block that happened, with a copy of its block embedded. */
class BlockLogEntity(
    val id: Int,
    val block: BlockEntity?,
    val currentDate: String,
    val currentDt: Date
)

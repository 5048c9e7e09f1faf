package com.ixnoro.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The score conversions the score screens rest on: stored seconds (for time), total reps (AMRAP)
 * and kilograms (RM), from the input fields and back to text, in kg and lb.
 */
class ConvertUtilsTest {

    private fun text(score: Double, type: Int, unit: String = "kg", reps: Int? = 30) =
        ConvertUtils.convertScoreDoubleToStrByType(score, reps, type, unit)

    @Test
    fun forTimeIsSeconds() {
        assertEquals(3723.0, ConvertUtils.convertScoreStrToDoubleByFields(listOf("03", "02", "1"), 60, null)!!, 0.0)
        assertEquals(listOf("03", "02", "01"), ConvertUtils.convertTimeScoreDoubleToListFields(3723.0))
        assertEquals("1:02:03", text(3723.0, 0))
        assertEquals("04:30", text(270.0, 0))
        assertNull(ConvertUtils.convertScoreStrToDoubleByFields(listOf("", "00", ""), 60, null))
    }

    @Test
    fun amrapIsTotalReps() {
        assertEquals(162.0, ConvertUtils.convertScoreStrToDoubleByFields(listOf("12", "5"), 30, null)!!, 0.0)
        assertEquals(listOf("12", "05"), ConvertUtils.convertAmrapScoreDoubleToListFields(162.0, 30))
        assertEquals("5 + 12", text(162.0, 1))
        assertNull(ConvertUtils.convertScoreStrToDoubleByFields(listOf("x", "5"), 30, null))
    }

    @Test
    fun rmIsKilogramsShownInTheChosenUnit() {
        assertEquals(100.0, ConvertUtils.convertScoreStrToDoubleByFields(listOf("100"), 0, "kg")!!, 0.0)
        val kg = ConvertUtils.convertScoreStrToDoubleByFields(listOf("225"), 0, "lb")!!
        assertEquals(102.058, kg, 0.001)
        assertEquals("225 lb", text(kg, 2, "lb"))
        assertEquals("102.1 kg", text(kg, 2, "kg"))
        assertEquals(220.5, ConvertUtils.getFactoredScoreByUnit(100.0, "lb"), 0.0)
        assertNull(ConvertUtils.convertScoreStrToDoubleByFields(listOf("0"), 0, "kg"))
    }
}

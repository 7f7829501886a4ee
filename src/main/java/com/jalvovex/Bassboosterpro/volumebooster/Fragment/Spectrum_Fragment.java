/*
 * Shows one of seven audio visualizer views at a time and lets left and right buttons step through
 * them in a fixed order. visualizerIndex selects the view; each step first calls releaseall, which
 * releases and hides all seven views, then applyvisulizer shows and configures only the selected
 * one. The left button is hidden at the first view and the right button at the last, so the index
 * stays between 0 and 6.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.databinding.SpectrumFragmentBinding;

public class Spectrum_Fragment extends Fragment {

    /**
     * Order matches the cases in applyvisulizer; only the length is used, to find the last index.
     */
    Integer[] visualizerIds = {R.id.barvisulizer, R.id.CircleBarVisualizer, R.id.LineBarVisualizer,R.id.CircleVisualizer, R.id.SquareBarVisualizer,R.id.LineVisualizer,R.id.CircleBarVisualizerSmooth};
   int visualizerIndex=0;
    SpectrumFragmentBinding binding;
    public Spectrum_Fragment() {
    }
    /**
     * Each add method sets colour and drawing options before calling setPlayer(0).
     */
    private void addBarVisulizer() {
binding.barvisulizer.setColor(Color.WHITE);

        binding.barvisulizer.setDensity(70);

binding.barvisulizer.setPlayer(0);
    }


    private void addCircleBarSmooth() {
        binding.CircleBarVisualizerSmooth.setColor(Color.MAGENTA);
        binding.CircleBarVisualizerSmooth.setPlayer(0);
    }

    private void addCircleBarVisulizer() {
        binding.CircleBarVisualizer.setColor( Color.GREEN);
        binding.CircleBarVisualizer.setPlayer(0);
    }

    private void addCircleVisulizer() {
        binding.CircleVisualizer .setColor(Color.GRAY);
        binding.CircleVisualizer .setRadiusMultiplier(2f);
        binding.CircleVisualizer .setStrokeWidth(1);
        binding.CircleVisualizer .setPlayer(0);
    }

    private void addLineVisulizer() {
        binding.LineVisualizer .setColor(Color.YELLOW);
        binding.LineVisualizer .setStrokeWidth(0);
        binding.LineVisualizer .setPlayer(0);
    }

    private void addSquareBarVisulizer() {
        binding.SquareBarVisualizer.setColor(Color.BLUE);
        binding.SquareBarVisualizer.setDensity(65);
        binding.SquareBarVisualizer.setGap(2);
        binding.SquareBarVisualizer.setPlayer(0);
    }

    private void addlinebarvisulizer()
    {

        binding.LineBarVisualizer.setColor(Color.RED);
        binding.LineBarVisualizer.setDensity(80);
        binding.LineBarVisualizer.setPlayer(0);

    }


    public void applyvisulizer()
    {
        // An index outside 0..6 matches no case, so every view stays hidden.
        switch (visualizerIndex)
        {
            case 0:
                binding.barvisulizer.setVisibility(View.VISIBLE);
                addBarVisulizer();
                break;
            case 1:
                binding.CircleBarVisualizer.setVisibility(View.VISIBLE);
                addCircleBarVisulizer();
                break;
            case 2:
                binding.LineBarVisualizer.setVisibility(View.VISIBLE);
                addlinebarvisulizer();
                break;
            case 3:
                binding.CircleVisualizer.setVisibility(View.VISIBLE);
                addCircleVisulizer();
                break;
            case 4:
                binding.SquareBarVisualizer.setVisibility(View.VISIBLE);
                addSquareBarVisulizer();
                break;
            case 5:
                binding.LineVisualizer.setVisibility(View.VISIBLE);
                addLineVisulizer();
                break;
                case 6:
                    binding.CircleBarVisualizerSmooth.setVisibility(View.VISIBLE);
                    addCircleBarSmooth();
                    break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = SpectrumFragmentBinding.inflate(inflater, container,false);
// Reset on each view creation; the first visualizer is configured directly, with no releaseall
// before it.
visualizerIndex = 0;
addBarVisulizer();

// Hidden at start because index 0 has no earlier view.
binding.left.setVisibility(View.GONE);

        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseall();

                visualizerIndex++;


                applyvisulizer();

                // Going from 0 to 1 shows left; reaching index 6, where 6 > 6 fails, hides right.
                if (visualizerIds.length-1 > visualizerIndex)
                {
                    binding.left.setVisibility(View.VISIBLE);
                }
                else {
                    binding.right.setVisibility(View.GONE);
                }
            }
        });


        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                releaseall();
                visualizerIndex--;

                applyvisulizer();

                // Going from 6 to 5 shows right again; reaching 0 hides left.
                if (visualizerIndex > 0)
                {
                    binding.right.setVisibility(View.VISIBLE);
                }
                else {
                    binding.left.setVisibility(View.GONE);
                }


            }
        });

        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        // Runs before super so the binding's views are still there to release.
        releaseall();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases and hides all seven views whichever one was active, so applyvisulizer can show just
     * the next one.
     */
    public void releaseall()
    {
            binding.LineVisualizer.release();
        binding.barvisulizer.release();
        binding.CircleVisualizer.release();
        binding.SquareBarVisualizer.release();
        binding.CircleBarVisualizerSmooth.release();
        binding.LineBarVisualizer.release();
        binding.CircleBarVisualizer.release();


        binding.LineVisualizer.setVisibility(View.GONE);
        binding.barvisulizer.setVisibility(View.GONE);
        binding.CircleVisualizer.setVisibility(View.GONE);
        binding.SquareBarVisualizer.setVisibility(View.GONE);
        binding.CircleBarVisualizerSmooth.setVisibility(View.GONE);
        binding.LineBarVisualizer.setVisibility(View.GONE);
        binding.CircleBarVisualizer.setVisibility(View.GONE);



    }
}
